package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * Plain view binding of fragment_add_note: the toolbar, the note field and the included bottom action
 * (layout_bottom_action, bound through its data binding).
 */
public final class FragmentAddNoteBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final EditText edtNoteAdd;

    public final LayoutBottomActionBinding includedBottom;

    public FragmentAddNoteBinding(LinearLayout rootView, Toolbar toolbar, EditText edtNoteAdd,
            LayoutBottomActionBinding includedBottom) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.edtNoteAdd = edtNoteAdd;
        this.includedBottom = includedBottom;
    }

    public static FragmentAddNoteBinding bind(View view) {
        return new FragmentAddNoteBinding((LinearLayout) view, (Toolbar) view.findViewById(R.id.toolbar),
                (EditText) view.findViewById(R.id.edt_note_add),
                DataBindingUtil.<LayoutBottomActionBinding>bind(view.findViewById(R.id.included_bottom)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
