/*
 * Backs the message list with an edit mode and per-row checkboxes. The checked flag lives on each
 * Message, so selectAll, clearSelection, toggleItem and checkItem change the items themselves and
 * then redraw. getCheckedItems collects the flagged items in list order. Switching edit mode only
 * shows or hides the checkboxes and does not clear the flags.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.valtatra.sipps.business.message.model.Message;
import com.valtatra.sipps.R;

import app.adapter.InflatedViewHolder;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的适配器：逐行显示主题、发布人、时间和已读状态；编辑模式下每行显示勾选框，
 * 勾选状态记在 Message 自身（isChecked），只有已读（isReader==1）的消息参与全选。
 */
public class MessageAdapter extends BaseListAdapter<Message> {

    public boolean editMode;

    public MessageAdapter(Context context, List<Message> items, boolean editMode) {
        super(context, items, R.layout.item_message_list);
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (Message message : items) {
            message.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (Message message : items) {
            // Sets every flag, not just read ones, so any checked unread message (isReader not 1)
            // becomes unchecked and only read messages end up checked.
            message.setChecked(message.getIsReader() == 1);
        }
        notifyDataSetChanged();
    }

    public void toggleItem(int position) {
        Message message = getItem(position);
        message.setChecked(!message.isChecked());
        notifyDataSetChanged();
    }

    public void checkItem(int position) {
        getItem(position).setChecked(true);
        notifyDataSetChanged();
    }

    public List<Message> getCheckedItems() {
        List<Message> checked = new ArrayList<>();
        for (Message message : items) {
            if (message.isChecked()) checked.add(message);
        }
        return checked;
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, Message message, int i) {
        CheckBox checkBox = holder.getView(R.id.message_check_cb);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The checkbox state is set from the model on every bind, even when it is hidden, because
        // row views are reused.
        checkBox.setChecked(message.isChecked());
        // A read message gets INVISIBLE rather than GONE, so the unread marker keeps its layout
        // space either way.
        holder.setVisibility(R.id.message_unread_view, message.getIsReader() == 1 ? View.INVISIBLE : View.VISIBLE)
                .setText(R.id.message_theme_txt, message.getTheTheme())
                .setText(R.id.message_source_txt, message.getReleaser())
                .setText(R.id.message_time_txt, message.getSendDate());
    }
}
