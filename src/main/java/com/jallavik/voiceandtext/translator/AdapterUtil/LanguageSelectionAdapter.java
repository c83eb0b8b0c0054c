/*
 * Binds LanguagesArray entries to list rows that show each language's name, reusing rows through a
 * tagged ViewHolder. The inflater is fetched from the context's system service when a row is first
 * built and then kept in a field. Each bind also writes the entry's name and code to the debug
 * log.
 */
package com.jallavik.voiceandtext.translator.AdapterUtil;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ArrayUtil.LanguagesArray;

import java.util.ArrayList;

public class LanguageSelectionAdapter extends BaseAdapter {

    ArrayList<LanguagesArray> languages = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public LanguageSelectionAdapter(Context context,ArrayList<LanguagesArray> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the LanguagesArray itself, so a click handler can cast it to read the name and
        // code of the chosen row.
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if(convertView == null){
            // Fetched only when a new row must be inflated; recycled rows reuse their tagged
            // holder and never touch the inflater.
            inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.language_selection_row_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }
        // Set on every call, because a recycled row still shows the name of whichever language it
        // displayed before.
        vh.languageText.setText(languages.get(position).getLanguageName());

        // Runs on every bind, so scrolling back and forth logs the same entries again.
        Log.d("language code", " lang Country "+languages.get(position).getLanguageName()+" lang code "+languages.get(position).getLanguageCode());

        return convertView;
    }

    public class ViewHolder {

        public TextView languageText;

        ViewHolder(View v) {
            languageText = v.findViewById(R.id.language_Text);
        }
    }
}
