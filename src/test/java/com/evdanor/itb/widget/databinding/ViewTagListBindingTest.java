package com.evdanor.itb.widget.databinding;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evdanor.itb.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTagListBindingTest {

    @Test
    public void inflateIntoParentBindsTheLayoutsViews() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // As TagListView does: inflate into itself and attach.
        ViewTagListBinding binding = ViewTagListBinding.inflate(LayoutInflater.from(context), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.getRoot().findViewById(R.id.rv_tags), binding.rvTags);
        assertSame(binding.getRoot().findViewById(R.id.iv_close_tags), binding.ivCloseTags);
    }
}
