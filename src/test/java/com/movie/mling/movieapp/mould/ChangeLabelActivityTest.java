/*
 * Builds ChangeLabelActivity with no intent and no server, then checks the label groups it lays
 * out. Each group adds two children to the container: a name row followed by a LabelsView holding
 * that group's labels.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.movie.mling.movieapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeLabelActivityTest {

    @Test
    public void showsTheBundledLabelGroups() {
        ChangeLabelActivity activity = Robolectric.buildActivity(ChangeLabelActivity.class).setup().get();
        ViewGroup groups = activity.findViewById(R.id.ll_label);
        // a name and its labels for each of the six groups
        assertEquals(12, groups.getChildCount());
        assertEquals("特长", ((TextView) groups.getChildAt(0)).getText().toString());
        LabelsView labels = (LabelsView) groups.getChildAt(1);
        // The first group holds six labels.
        assertEquals(6, labels.getChildCount());
        assertEquals("唱歌", ((TextView) labels.getChildAt(0)).getText().toString());
        // Index 10 is the name row of the sixth and last group, because name rows sit at even
        // indexes.
        assertEquals("角色定位", ((TextView) groups.getChildAt(10)).getText().toString());
    }
}
