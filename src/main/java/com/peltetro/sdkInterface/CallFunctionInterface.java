/*
 * Single-method callback through which SDK operations hand back a string result.
 */
package com.peltetro.sdkInterface;

/**
 * 回调接口，由游戏脚本桥实现并传入
 */
public interface CallFunctionInterface {
    void callBack(String result);
}
