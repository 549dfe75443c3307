package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.AppBaseActivity;

/**
 * Edits one text of a group (its name, or a member's nickname in it); the title names what is
 * edited. OK returns the text as the "data" extra; an empty text is refused.
 */
public class EditGroupInfoActivity extends AppBaseActivity {

    private static final String KEY_VALUE = "value";
    private static final String KEY_TITLE = "title";

    private EditText etValue;

    public static Intent newIntent(Context context, String value, String title) {
        Intent intent = new Intent(context, EditGroupInfoActivity.class);
        intent.putExtra(KEY_VALUE, value);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group_info);
        setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra(KEY_TITLE);
        setTitle(title);
        etValue = (EditText) findViewById(R.id.et_name);
        etValue.setHint(title);
        String value = getIntent().getStringExtra(KEY_VALUE);
        if (savedInstanceState == null && !TextUtils.isEmpty(value)) {
            etValue.setText(value);
            etValue.setSelection(value.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            String text = etValue.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showShortToast(getString(R.string.edit_group_info_empty, getTitle()));
            } else {
                Intent data = new Intent();
                data.putExtra("data", text);
                setResult(RESULT_OK, data);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
