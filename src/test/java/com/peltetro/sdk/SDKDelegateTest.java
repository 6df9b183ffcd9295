/*
 * Robolectric tests of the SDKDelegate that Wolo creates: its init flag and expected name, exit
 * calls that answer success and tolerate a null callback, and a pay result reaching the callback
 * given to buy.
 */
package com.peltetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltetro.guut.Wolo;
import com.peltetro.sdkInterface.CallFunctionInterface;
import com.peltetro.sdkInterface.GoodItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {

    private SDKDelegate delegate;
    /**
     * Each callback result is appended here, so a test checks both order and count through
     * results.toString().
     */
    private final List<String> results = new ArrayList<String>();
    private final CallFunctionInterface callback = new CallFunctionInterface() {
        @Override
        public void callBack(String result) {
            results.add(result);
        }
    };

    @Before
    public void launchWolo() {
        // setup runs onCreate through onResume, so getSdkDelegate returns this activity's
        // delegate.
        Robolectric.buildActivity(Wolo.class).setup();
        delegate = Wolo.getSdkDelegate();
    }

    @Test
    public void woloInitsTheDelegate() {
        assertTrue(delegate.isDelegateInited);
        assertEquals("movga", delegate.getSDKName());
    }

    @Test
    public void exitAnswersSuccessAndTakesNullCallback() {
        delegate.gameExit(callback);
        delegate.realgameExit(callback);
        delegate.gameExit(null);
        delegate.realgameExit(null);
        // Four calls but two results: the calls with a null callback answer nobody and throw
        // nothing.
        assertEquals("[success, success]", results.toString());
    }

    @Test
    public void payResultReachesTheBuyCallback() {
        delegate.buy(new GoodItemInfo("gem_60", "60 gems", 0.99f), callback);
        // The JSON string reaches the buy callback unchanged.
        delegate.OnPayComplete("{\"code\":0}");
        assertEquals("[{\"code\":0}]", results.toString());
    }
}
