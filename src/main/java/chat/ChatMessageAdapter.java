/*
 * Feeds a RecyclerView of chat messages kept in one list, messages, which setMessages and
 * prependMessages fill in reversed order, addMessage appends to and removeMessage trims by message
 * id. onBindItem stores each row's position as the item view's tag and calls bindMessage.
 * bindMessage picks a branch by the message's object name, casts the content to an image, text,
 * reference, recall-command or command type, and shows a left bubble, a right bubble, a centred
 * notice or nothing. A clicked image reads the tag back to find its message, and openImagePreview
 * gathers the remote URIs of every image message in list order and starts LiteratureHateActivity
 * at the clicked one. The time header depends on the gap between a message and the one above it.
 */
package chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import management.scholarship.event.LiteratureHateActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base adapter drives this class through onCreateViewHolder, onBindItem and getLayoutId; every
 * row uses ChatViewHolder, which bindMessage casts to without checking.
 */
public class ChatMessageAdapter extends oppose.BaseRecyclerAdapter {
    /**
     * Holds the views of one row; the same layout carries a left bubble, a right bubble, a time
     * header and a centred notice, and binding toggles their visibility instead of using view
     * types.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public View leftLayout;
        public View rightLayout;
        public ImageView leftImage;
        public ImageView rightImage;
        public TextView titleTime;
        public TextView titleCenter;
        public TextView leftName;
        public TextView leftTitle;
        public TextView rightName;
        public TextView rightTitle;
        public TextView leftTitleRefer;
        public TextView leftUserRefer;
        public View titleLayoutLeft;

        public ChatViewHolder(View itemView) {
            super(itemView);
            this.leftLayout = itemView.findViewById(R.id.left_layout);
            this.rightLayout = itemView.findViewById(R.id.right_layout);
            this.leftImage = (ImageView) itemView.findViewById(R.id.left_image_view);
            this.rightImage = (ImageView) itemView.findViewById(R.id.right_image_view);
            this.titleTime = (TextView) itemView.findViewById(R.id.title_time_view);
            this.titleCenter = (TextView) itemView.findViewById(R.id.title_center_view);
            this.leftName = (TextView) itemView.findViewById(R.id.left_name_view);
            this.leftTitle = (TextView) itemView.findViewById(R.id.left_title_view);
            this.rightName = (TextView) itemView.findViewById(R.id.right_name_view);
            this.rightTitle = (TextView) itemView.findViewById(R.id.right_title_view);
            this.leftTitleRefer = (TextView) itemView.findViewById(R.id.left_title_refer_view);
            this.leftUserRefer = (TextView) itemView.findViewById(R.id.left_user_refer_view);
            this.titleLayoutLeft = itemView.findViewById(R.id.title_layout_left);

            // Both image views go to the same handler, which tells them apart only by view id.
            this.leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatViewHolder.this.onImageClick(v);
                }
            });

            this.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatViewHolder.this.onImageClick(v);
                }
            });
        }

        /**
         * Finds the row through the item view tag that onBindItem set, so it relies on a prior
         * bind; it returns quietly when NetworkUtils.isCurrentNetworkConnected() is false, when
         * ClickGuard.isFastClick() is true, or when the tagged position is out of range.
         */
        public void onImageClick(View view) {
            if (!terrorist.NetworkUtils.isCurrentNetworkConnected()) return;
            if (define.ClickGuard.isFastClick()) return;

            int position = (int) itemView.getTag();
            Message message = ChatMessageAdapter.this.getMessage(position);
            if (message == null) return;
            if (view.getId() == R.id.left_image_view || view.getId() == R.id.right_image_view) {
                ChatMessageAdapter.this.openImagePreview(position);
            }
        }
    }

    /**
     * Log tag shared by every Log.d call in this adapter.
     */
    public String tag = patient.StringCodec.decode("", "");
    /**
     * The activity passed in, used for Glide requests, colour resources and starting the preview
     * screen.
     */
    public Context context;

    public ChatMessageAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    /**
     * Display order has index 0 at the top; getFirstSentTime and getFirstMessageId read index 0,
     * and the time header compares each item with the one at index - 1.
     */
    public List<Message> messages = new ArrayList<>();

    /**
     * Collections.reverse flips the caller's own list in place before it is copied, so the caller
     * sees its list reversed afterwards; a null argument leaves the current messages untouched.
     */
    public void setMessages(List<Message> messages) {
        if (messages == null) return;
        Collections.reverse(messages);
        this.messages.clear();
        this.messages.addAll(messages);
    }

    /**
     * Reversing and then inserting at index 0 puts the input's last element first: given [c, b, a]
     * with [d] already held, the list becomes [a, b, c, d] and rows 0 to 2 are announced as
     * inserted.
     */
    public void prependMessages(List<Message> customMessages) {
        if (customMessages == null) return;
        Collections.reverse(customMessages);
        this.messages.addAll(0, customMessages);
        notifyItemRangeInserted(0, customMessages.size());
    }

    /**
     * Matches on getMessageId, not object identity, and removes only the first match before
     * announcing that one row; a message with no match changes nothing.
     */
    public void removeMessage(Message message) {
        for (int i = 0; i < getItemCount(); i++) {
            Message o = getMessage(i);
            if (o == null) continue;
            if (o.getMessageId() == message.getMessageId()) {
                this.messages.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Appends at the bottom, so the new row's index is size - 1 once the add has happened.
     */
    public void addMessage(Message message) {
        this.messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Returns null for any index outside 0 to size - 1, which lets bindMessage ask for position -
     * 1 on the first row and lets onImageClick cope with a tag past the end.
     */
    public Message getMessage(int position) {
        if (messages == null) return null;
        if (position < 0 || position >= messages.size()) return null;
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        if (messages == null) return 0;
        return messages.size();
    }

    /**
     * Ids are positions, so a row's id changes whenever rows are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        Message message = getMessage(position);
        if (message == null) return;
        // onImageClick reads this tag back to find the row's message.
        holder.itemView.setTag(position);
        bindMessage(holder, position);
    }

    // Opens the preview screen with all image messages, starting at the clicked one
    public final void openImagePreview(int position) {
        // The index counts image messages only: with text at rows 0 and 2 and images at rows 1 and
        // 3, clicking row 3 yields two URIs and index 1; if the clicked row holds no image, index
        // stays 0.
        ArrayList<Uri> images = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < getItemCount(); i++) {
            Message message = getMessage(i);
            if (message == null) continue;
            if (message.getObjectName().equals(patient.StringCodec.decode("", ""))) {
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                images.add(imageMessage.getRemoteUri());
                if (position == i) {
                    index = images.size() - 1;
                }
            }
        }
        // The URI list and the start index go into one Bundle, which travels as a single intent
        // extra; all three keys come from StringCodec.decode.
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList(patient.StringCodec.decode("", ""), images);
        bundle1.putInt(patient.StringCodec.decode("", ""), index);

        Intent intent = new Intent();
        intent.putExtra(patient.StringCodec.decode("", ""), bundle1);
        intent.setClass(context, LiteratureHateActivity.class);
        context.startActivity(intent);
    }
    /**
     * The gap it is compared with is in whole seconds, so 180 here means a gap of more than 180
     * seconds to the message above.
     */
    public int timeThreshold = 3 * 60;//三分钟内不显示时间

    /**
     * Returns the top message's sent time, or -1 when the list is empty or its first entry is
     * null; getFirstMessageId applies the same rule to the id.
     */
    public long getFirstSentTime(){
        if (messages != null && messages.size() > 0) {
            Message message = messages.get(0);
            if(message != null){
                Log.d(tag, patient.StringCodec.decode("", "") + message.getSentTime());
                return message.getSentTime();
            }
        }
        return -1;
    }

    public int getFirstMessageId(){
        if (messages != null && messages.size() > 0) {
            Message message = messages.get(0);
            if(message != null){
                Log.d(tag, patient.StringCodec.decode("", "") + message.getMessageId());
                return message.getMessageId();
            }
        }
        return -1;
    }

    /**
     * Holders are recycled, so each path sets the visibility of the views it concerns; a view left
     * unset keeps whatever an earlier message put in it.
     */
    public final void bindMessage(RecyclerView.ViewHolder viewHolder, int position) {
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        Message message = getMessage(position);
        if (message == null) return;
        // A direction value of 2 selects the left bubble further down; any other value selects the
        // right one.
        int messageDirection = message.getMessageDirection().getValue();
        // Only image, text and reference messages with a named sender are shown as bubbles
        boolean showMessage = false;

        TextMessage textMessage = null;
        ReferenceMessage referMessage = null;
        ImageMessage imageMessage = null;
        UserInfo userInfo = null;
        // Each branch is chosen by comparing the object name with a decoded constant and then
        // casts getContent() to the class it expects, so every constant must stay paired with its
        // cast.
        String objectName = message.getObjectName();
        Log.d(tag, patient.StringCodec.decode("", "") + message.getObjectName() + patient.StringCodec.decode("", "")
                + message.getMessageId() + patient.StringCodec.decode("", "") + messageDirection);
        if (objectName.equals(patient.StringCodec.decode("", ""))) {
            imageMessage = (ImageMessage) message.getContent();
            userInfo = imageMessage.getUserInfo();
            showMessage = userInfo != null && !TextUtils.isEmpty(userInfo.getName());
            holder.titleCenter.setVisibility(View.GONE);
        } else if (objectName.equals(patient.StringCodec.decode("", ""))) {
            textMessage = (TextMessage) message.getContent();
            userInfo = textMessage.getUserInfo();
            showMessage = userInfo != null && !TextUtils.isEmpty(userInfo.getName());
            holder.titleCenter.setVisibility(View.GONE);
        } else if (objectName.equals(patient.StringCodec.decode("", ""))) {
            referMessage = (ReferenceMessage) message.getContent();
            userInfo = referMessage.getUserInfo();
            showMessage = userInfo != null && !TextUtils.isEmpty(userInfo.getName());
            holder.titleCenter.setVisibility(View.GONE);
        } else if (objectName.equals(patient.StringCodec.decode("", ""))) {
            RecallCommandMessage recallMessage = (RecallCommandMessage) message.getContent();
            Log.d(tag, patient.StringCodec.decode("", "") + recallMessage.isDelete());
            holder.titleCenter.setVisibility(View.GONE);
        } else if (objectName.equals(patient.StringCodec.decode("", ""))) {
            // A command becomes a centred notice only when its data is non-empty JSON: one code
            // value formats a name taken from a nested object into chat_detail_user_add, and any
            // other code shows a top-level string as is. showMessage stays false, so the bubbles
            // and time header are hidden while the notice shows.
            CommandMessage commandMessage = (CommandMessage) message.getContent();
            String commandData = commandMessage.getData();
            Log.d(tag, patient.StringCodec.decode("", "") + commandData);
            if (!TextUtils.isEmpty(commandData) && result.JsonUtil.isJson(commandData)) {
                try {
                    JSONObject data = new JSONObject(commandData);
                    String code = data.optString(patient.StringCodec.decode("", ""));
                    if (code.equals(patient.StringCodec.decode("", ""))) {
                        if (!data.isNull(patient.StringCodec.decode("", ""))
                                && data.optJSONObject(patient.StringCodec.decode("", "")) != null) {
                            String text = data.optJSONObject(patient.StringCodec.decode("", ""))
                                    .optString(patient.StringCodec.decode("", ""));
                            holder.titleCenter.setText(advantage.ResUtil.getString(R.string.chat_detail_user_add, text));
                        }
                    } else {
                        holder.titleCenter.setText(data.optString(patient.StringCodec.decode("", "")));
                    }
                    holder.titleCenter.setVisibility(View.VISIBLE);
                } catch (JSONException ignored) {
                }
            } else {
                holder.titleCenter.setVisibility(View.GONE);
            }

        } else {
            // Unknown object names are logged and produce an empty row, because showMessage is
            // still false.
            Log.d(tag, patient.StringCodec.decode("", "") + objectName);
        }

        // Returning here keeps the time and bubble code from running, since that code needs
        // userInfo to be non-null and named.
        if (!showMessage) {
            holder.titleTime.setVisibility(View.GONE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);
            return;
        }

        // On row 0 there is no previous message, so preSendTime is 0 and the gap equals the sent
        // time itself in seconds, which for any real timestamp is far above the threshold and
        // makes the top row show its time.
        Message pre = getMessage(position - 1);
        long sendTime = message.getSentTime();
        long preSendTime = pre != null ? pre.getSentTime() : 0;
        // Example: previous at 1,000,000 ms and this one at 1,200,000 ms gives -200,000, then -200
        // seconds after division, then 200 after abs, which exceeds 180 and shows the time; a gap
        // of 179,999 ms truncates to 179 and hides it.
        long timeSpan = preSendTime - sendTime;
        timeSpan = Math.abs(timeSpan / 1000);
        if (timeSpan > timeThreshold) {
            // formatTime receives the sent time in seconds, narrowed to int.
            holder.titleTime.setText(blow.DateFormatter.getInstance().formatTime((int) (sendTime / 1000)));
            holder.titleTime.setVisibility(View.VISIBLE);
        } else {
            holder.titleTime.setVisibility(View.GONE);
        }

        if (messageDirection == 2) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftName.setText(userInfo.getName());
            // The name colour depends on whether the name contains a decoded marker string:
            // color_k if it does, color_999999 if not.
            if (userInfo.getName().contains(patient.StringCodec.decode("", ""))) {
                holder.leftName.setTextColor(context.getResources().getColor(R.color.color_k));
            } else {
                holder.leftName.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            // Plain text clears and hides both quote views, so a recycled row that last showed a
            // reference does not keep its quoted text.
            if (textMessage != null) {
                holder.leftTitle.setText(textMessage.getContent());
                holder.leftTitle.setVisibility(View.VISIBLE);
                holder.leftTitleRefer.setText("");
                holder.leftUserRefer.setText("");
                holder.leftTitleRefer.setVisibility(View.GONE);
                holder.leftUserRefer.setVisibility(View.GONE);
            } else if (referMessage != null) {
                holder.leftTitle.setText(referMessage.getEditSendText());
                holder.leftTitle.setVisibility(View.VISIBLE);

                MessageContent content = referMessage.getReferenceContent();
                if (content instanceof TextMessage) {
                    TextMessage referContent = (TextMessage) content;
                    String referText = referContent.getContent();
                    if (TextUtils.isEmpty(referText)) {
                        referText = patient.StringCodec.decode("", "");
                    }
                    holder.leftTitleRefer.setText(advantage.ResUtil.getString(R.string.chat_detail_title_refer, referText));
                    holder.leftTitleRefer.setVisibility(View.VISIBLE);

                    UserInfo info = referContent.getUserInfo();
                    if (info != null) {
                        holder.leftUserRefer.setText(info.getName());
                        holder.leftUserRefer.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.leftTitleRefer.setText("");
                    holder.leftUserRefer.setText("");
                    holder.leftTitleRefer.setVisibility(View.GONE);
                    holder.leftUserRefer.setVisibility(View.GONE);
                }
            } else {
                // Image messages leave the title empty and hidden.
                holder.leftTitle.setText("");
                holder.leftTitle.setVisibility(View.GONE);
            }

            // Glide loads the remote URI and uses a_news_nopic as both the placeholder and the
            // error image; the image and the title block are never shown together.
            if (imageMessage != null) {
                Glide.with(context).load(imageMessage.getRemoteUri())
                        .placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic)
                        .into(holder.leftImage);
                holder.leftImage.setVisibility(View.VISIBLE);
                holder.titleLayoutLeft.setVisibility(View.GONE);
            } else {
                holder.leftImage.setVisibility(View.GONE);
                holder.titleLayoutLeft.setVisibility(View.VISIBLE);
            }
        } else {
            // The right bubble shows only text and images; a reference message here gets its
            // sender name, but rightTitle is hidden because textMessage is null.
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                holder.rightName.setText(userInfo.getName());
            }
            if (textMessage != null) {
                holder.rightTitle.setText(textMessage.getContent());
                holder.rightTitle.setVisibility(View.VISIBLE);
            } else {
                holder.rightTitle.setVisibility(View.GONE);
            }
            if (imageMessage != null) {
                Glide.with(context).load(imageMessage.getRemoteUri())
                        .placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic)
                        .into(holder.rightImage);
                holder.rightImage.setVisibility(View.VISIBLE);
            } else {
                holder.rightImage.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        Message message = (Message) payloads.get(0);
    }

    @Override
    public void initData() {

    }

    /**
     * ChatViewHolder looks up all of its view ids in rows built from this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.list_item_chat_view2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ChatViewHolder(itemView);
    }
}
