package com.callano.dragon.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callano.dragon.R;

import java.util.List;
import java.util.Locale;

/**
 * Pickers shown as popups under a row; they use the anchor's context, which has the window and theme.
 */
public class PopWindowUtil {

    /**
     * data is the chosen text or the date; position is the list index, and 0 for a date.
     */
    public interface HandlerItemCallBack2 {
        void handle(String data, int position);
    }

    /**
     * A list of texts under anchor; a tap hands the text and its position to callBack and closes it.
     */
    public void initPopuptWindowList(Context context, View anchor, final HandlerItemCallBack2 callBack,
                                     final List<String> list) {
        ListView listView = new ListView(anchor.getContext());
        listView.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, list));
        // The popup exists before the listener is set, so every tap can close it.
        final PopupWindow popup = show(listView, anchor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly because the adapter shows list in order.
                callBack.handle(list.get(position), position);
                popup.dismiss();
            }
        });
    }

    /**
     * A date picker under anchor; 确定 hands the date as "yyyy.MM.dd" to callBack and closes it.
     */
    public void initPopuptWindowBirthDate(Context context, View anchor, final HandlerItemCallBack2 callBack) {
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_date, null);
        final DatePicker picker = view.findViewById(R.id.popup_date_picker);
        final PopupWindow popup = show(view, anchor);
        view.findViewById(R.id.popup_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are 0-based, hence the +1; e.g. month 2, day 5 gives ".03.05".
                // Locale.CHINA keeps ASCII digits whatever the device locale.
                callBack.handle(String.format(Locale.CHINA, "%d.%02d.%02d", picker.getYear(),
                        picker.getMonth() + 1, picker.getDayOfMonth()), 0);
                popup.dismiss();
            }
        });
    }

    private PopupWindow show(View content, View anchor) {
        // As wide as the anchor and as tall as its content. It is focusable, so touches and back
        // go to the popup. The anchor's width is 0 until it has been laid out.
        PopupWindow popup = new PopupWindow(content, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that outside touches and back can close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
