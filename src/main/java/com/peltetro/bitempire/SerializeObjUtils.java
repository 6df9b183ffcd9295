/*
 * Converts a Serializable object to Base64 text and back so it can be stored as a string. Either
 * direction prints the stack trace and returns null on any exception.
 */
package com.peltetro.bitempire;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import android.util.Base64;

/**
 * 对象与字符串互转：Java序列化后以Base64文本保存
 */
public class SerializeObjUtils {

	public static String getSerializeString(Object obj) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.close();
			// Encoding and decoding both use DEFAULT, so the line breaks this adds are accepted on
			// the way back.
			return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Object unSerializeString(String str) {
		try {
			ObjectInputStream ois = new ObjectInputStream(
					new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
			// The caller must check for null and cast the result itself.
			Object obj = ois.readObject();
			ois.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
