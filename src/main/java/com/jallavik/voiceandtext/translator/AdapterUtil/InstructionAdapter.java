/*
 * Shows one row per instruction string in a list view. Each row is inflated from
 * instruction_item_layout, and its text view is cached in a ViewHolder stored as the row's tag, so
 * recycled rows skip the view lookup. The adapter keeps a reference to the caller's list rather
 * than a copy.
 */
package com.jallavik.voiceandtext.translator.AdapterUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.TextviewUtil.UbuntuRegularTextview;

import java.util.ArrayList;

public class InstructionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> items = new ArrayList<>();

    public InstructionAdapter(Context c, ArrayList<String> items) {
        this.items = items;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long rather than the instruction string, so position 2
        // gives 2L.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InstructionAdapter.ViewHolder vh;
        // A null convertView means no recycled row is available, so a new one is built and its
        // holder is attached as the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.instruction_item_layout, null);
            vh = new InstructionAdapter.ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (InstructionAdapter.ViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so a reused row never keeps the previous row's
        // text.
        vh.instructionText.setText(items.get(position));

        return convertView;
    }

    protected class ViewHolder {
        private UbuntuRegularTextview instructionText;

        public ViewHolder(View v) {
            instructionText = v.findViewById(R.id.txt_instruction);
        }
    }
}
