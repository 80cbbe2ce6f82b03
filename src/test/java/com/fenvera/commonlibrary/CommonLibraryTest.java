/*
 * Robolectric tests for the base screen classes and ActivityManager. HostActivity and HostFragment
 * append each hook call to their own list, and the first test compares those lists after a real
 * lifecycle has run. The second test creates two live activities, closes one by class, closes one
 * again after it has finished and been destroyed, and then closes all of them. The test expects
 * ActivityManager to know these activities without being told of them here.
 */
package com.fenvera.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.commonlibrary.base.BaseActivity;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.hj.jinkao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {

    /**
     * The test expects setup() to have run the three hooks once each, in the order findView,
     * initView, initListener.
     */
    public static class HostActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_loading);
        }

        @Override protected void findView() { calls.add("findView"); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void initListener() { calls.add("initListener"); }
    }

    /**
     * Being a subclass, this is a separate class from HostActivity, so
     * killActivity(OtherActivity.class) can be checked against a live HostActivity that must stay
     * open.
     */
    public static class OtherActivity extends HostActivity {
    }

    public static class HostFragment extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_loading, container, false);
        }

        /**
         * Records whether mActivity was already set when findView ran; the test expects it to be
         * set.
         */
        @Override protected void findView() { calls.add("findView:" + (mActivity != null)); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void initListener() { calls.add("initListener"); }
    }

    @Test
    public void baseScreensRunTheirHooksInOrderOnceTheViewExists() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertEquals(Arrays.asList("findView", "initView", "initListener"), activity.calls);

        HostFragment fragment = new HostFragment();
        // commitNow attaches the fragment synchronously, so its hooks have run before the
        // assertion on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Arrays.asList("findView:true", "initView", "initListener"), fragment.calls);
    }

    @Test
    public void activityManagerKillsByClassAllAndToleratesFinishedOnes() {
        ActivityManager manager = ActivityManager.getInstance();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityController<OtherActivity> otherController = Robolectric.buildActivity(OtherActivity.class).setup();
        OtherActivity other = otherController.get();

        // Only the instance of the exact class named is expected to finish; its superclass's
        // instance is not.
        manager.killActivity(OtherActivity.class);
        assertTrue(other.isFinishing());
        assertFalse(host.isFinishing());

        // killed again after finish() and from onDestroy: no harm
        manager.killActivity(other);
        // Driving the killed activity through destroy checks that its own teardown after the
        // earlier kills raises nothing.
        otherController.pause().stop().destroy();

        // Only host is still open at this point, so this checks that killAllActivity reaches it.
        manager.killAllActivity();
        assertTrue(host.isFinishing());
    }
}
