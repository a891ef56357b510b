/*
 * Stand-in for the Matisse picker's screen (the Matisse library is not served by any registry here): lists
 * the device's photos and videos from the media store that the selection spec accepts (its types and
 * filters), lets the user tick up to the spec's most items, and hands the ticked files' paths back under
 * "extra_result_selection_path" (their content Uris under "extra_result_selection"), as the app reads them.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import java.io.File;
import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<Uri> uris = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.c != 0) setTheme(spec.c);
        super.onCreate(savedInstanceState);
        loadMedia(spec);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) names.add(new File(path).getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > spec.e) list.setItemChecked(position, false);
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done);
        setContentView(root);
    }

    private void loadMedia(SelectionSpec spec) {
        Uri files = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(files, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && accepted(spec, path, cursor.getString(2))) {
                    paths.add(path);
                    uris.add(ContentUris.withAppendedId(files, cursor.getLong(0)));
                }
            }
        }
    }

    private static boolean accepted(SelectionSpec spec, String path, String mime) {
        boolean typeOk = spec.a == null;
        if (spec.a != null) for (MimeType type : spec.a) typeOk |= type.accepts(mime);
        if (!typeOk) return false;
        if (spec.f != null) for (Filter filter : spec.f) if (!filter.accept(path)) return false;
        return true;
    }

    private void finishWithSelection() {
        ArrayList<String> pickedPaths = new ArrayList<>();
        ArrayList<Uri> pickedUris = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                pickedPaths.add(paths.get(i));
                pickedUris.add(uris.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, pickedPaths);
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, pickedUris);
        setResult(pickedPaths.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
