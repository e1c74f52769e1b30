/*
 * Renders a chat conversation as a RecyclerView, choosing a row layout from each ChatList entry's
 * direction (getTypes) and media kind (getMultipleOptions). getItemViewType turns the two strings
 * into a number. onCreateViewHolder inflates the matching layout and wraps it in one of the nested
 * holder classes. onBindViewHolder then fills that holder according to its class. Each holder
 * wires its own clickable child views and forwards taps, with the holder's position, to the shared
 * MyItemClickListener. Holders copy the listener when they are built, so setItemClickListener must
 * be called before the list first lays out rows.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caldelia.entity.ChatList;
import com.prirario.cn.R;

import java.util.List;

public class Ask_Detail_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data, held by reference. addData appends to this same list object, so the list given
     * to the constructor must be mutable, and the caller sees the added entries.
     */
    private List<ChatList> list;
    private Context context;
    private LayoutInflater inflater;
    private int variableId;
    private MyItemClickListener mItemClickListener;
    /**
     * Each of these fields holds only the view most recently inflated for its type, and is
     * overwritten every time onCreateViewHolder builds another row of that type. The holders keep
     * their own child references for binding.
     */
    private View itemChatSendOutTextBinding;
    private View itemChatSendOutImageBinding;
    private View itemChatReceiveTextBinding;
    private View itemChatReceiveImageBinding;
    private View itemChatReceivePlayerBinding;
    private View itemChatSendPlayerBinding;
    private View itemChatReceiveVoiceBinding;
    public Ask_Detail_List_Adapter(Context context, List<ChatList> list, int variableId) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    /**
     * Appends entries to the end and notifies only the new range, so existing rows are not
     * rebound. Example: with 10 rows and 3 new entries, start is 10, and positions 10 to 12 are
     * reported as inserted.
     */
    public void addData(List<ChatList> list) {
        // Must be read before addAll. Reading the size afterwards would report the insertion past
        // the new rows.
        int start = this.list.size();
        this.list.addAll(list);
//        notifyDataSetChanged()表示全部刷新,notifyItemInserted(position)添加单条,notifyItemRangeInserted(0,list.size())添加多条
        notifyItemRangeInserted(start, list.size());
    }
    /**
     * Sent entries map Text, Image, Voice and Player to 1, 2, 5 and 7. Received entries map them
     * to 3, 4, 6 and 8. Every test calls equals on the literal, so a null type or option just
     * fails to match. Anything unmatched gets the base adapter's type, 0.
     */
    @Override
    public int getItemViewType(int position) {
        ChatList chat = list.get(position);
        if ("SendOut".equals(chat.getTypes())){
            if ("Text".equals(chat.getMultipleOptions())){
                return 1;
            }else if ("Image".equals(chat.getMultipleOptions())){
                return 2;
            }else if ("Voice".equals(chat.getMultipleOptions())){
                return 5;
            }else if ("Player".equals(chat.getMultipleOptions())){
                return 7;
            }
        }else if ("Receive".equals(chat.getTypes())){
            if ("Text".equals(chat.getMultipleOptions())){
                return 3;
            }else if ("Image".equals(chat.getMultipleOptions())){
                return 4;
            }else if ("Voice".equals(chat.getMultipleOptions())){
                return 6;
            }else if ("Player".equals(chat.getMultipleOptions())){
                return 8;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the row itself, and gives
     * each holder the listener set at that moment. Types with no branch here, such as 0 or the
     * sent-voice type 5, get an empty placeholder view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       if (viewType == 1){
           //发出的文本
           itemChatSendOutTextBinding = (View) LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_send_out_text,parent,false);
           return  new ViewHolderSendOutText(itemChatSendOutTextBinding, mItemClickListener);
       }else if (viewType ==2){
           //发出的图片
           itemChatSendOutImageBinding = (View)LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_send_out_image, parent,false);
           return new ViewHolderSendOutImage(itemChatSendOutImageBinding,mItemClickListener);
       }else if (viewType == 3){
           //接收的文本
           itemChatReceiveTextBinding = (View) LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_receive_text, parent,false);
           return  new ViewHolderReceiveText(itemChatReceiveTextBinding,mItemClickListener);
       }else if (viewType == 4){
           // 接收的图片
           itemChatReceiveImageBinding = (View) LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_receive_image_layout, parent,false);
           return new ViewHolderReceiveImage(itemChatReceiveImageBinding,mItemClickListener);
       } else if(viewType == 6){
           // Received voice rows: this holder only registers clicks and exposes no fields to bind.
           itemChatReceiveVoiceBinding = (View) LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_receive_voice, parent,false);
           return new ViewHolderReceiveVoice(itemChatReceiveVoiceBinding,mItemClickListener);
       } else if (viewType == 8){
           //接收的视频
           itemChatReceivePlayerBinding = (View) LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_receive_player,parent,false);
           return new ViewHolderReceivePlayer(itemChatReceivePlayerBinding,mItemClickListener);
       }else if (viewType == 7){
           //发出的视频
           itemChatSendPlayerBinding = (View) LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.item_chat_send_player,parent,false);
           return new ViewHolderSendOutPlayer(itemChatSendPlayerBinding, mItemClickListener);
       }
       // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. None of the
       // instanceof checks in onBindViewHolder match it, so it stays blank.
       return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    /**
     * Dispatches on the holder's runtime class, not on the view type. The holder classes are
     * unrelated siblings, so at most one block does work per call. Image and video rows load
     * getImages() through Glide into the holder's ImageView, which also replaces any load still
     * pending on a recycled view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderSendOutText){
            ViewHolderSendOutText txtViewHolder = (ViewHolderSendOutText) holder;
            txtViewHolder.tv_time.setText(list.get(position).getTime());
            txtViewHolder.tv_item_send_txt.setText(list.get(position).getContent());
        }

       if (holder instanceof ViewHolderSendOutImage){
           // into() only starts an asynchronous load, so the time text below is usually set before
           // the picture appears.
           RequestBuilder<Drawable> load = Glide.with(context).load(list.get(position).getImages());
           ViewHolderSendOutImage imageViewHolder = (ViewHolderSendOutImage) holder;
           load.into(imageViewHolder.iv_send_image);
           imageViewHolder.tv_time.setText(list.get(position).getTime());
       }

      if (holder instanceof ViewHolderReceiveText){
          ViewHolderReceiveText txtViewHolder = (ViewHolderReceiveText) holder;
          txtViewHolder.tv_time.setText(list.get(position).getTime());
          txtViewHolder.tv_item_from_txt.setText(list.get(position).getContent());
      }

       if (holder instanceof ViewHolderReceiveImage){
           RequestBuilder<Drawable> load = Glide.with(context).load(list.get(position).getImages());
           ViewHolderReceiveImage imageViewHolder = (ViewHolderReceiveImage) holder;
           load.into(imageViewHolder.iv_from_image);
           imageViewHolder.tv_time.setText(list.get(position).getTime());
           // On received image rows, the entry's content goes to the second text view and its
           // title to the first.
           imageViewHolder.tv_item_from_txt1.setText(list.get(position).getContent());
           imageViewHolder.tv_item_from_txt.setText(list.get(position).getTitle());
       }

       // Both voice holder types get no data, so their rows show only what the layout itself
       // defines.
       if (holder instanceof ViewHolderSendOutVoice){

       }

       if (holder instanceof ViewHolderReceiveVoice){

       }

       if (holder instanceof ViewHolderReceivePlayer) {
           RequestBuilder<Drawable> load = Glide.with(context).load(list.get(position).getImages());
           ViewHolderReceivePlayer imageViewHolder = (ViewHolderReceivePlayer) holder;
           load.into(imageViewHolder.iv_from_image);
           imageViewHolder.tv_time.setText(list.get(position).getTime());
       }

       // Sent video rows receive only the preview image; no time or text is set for them.
       if (holder instanceof ViewHolderSendOutPlayer){
           Glide.with(context).load(list.get(position).getImages()).into(((ViewHolderSendOutPlayer) holder).iv_send_image);
       }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sent text row. Tapping the message text reports onItemChatHead, because the interface has no
     * separate text callback.
     */
    public static class ViewHolderSendOutText extends RecyclerView.ViewHolder implements View.OnClickListener{

        private Ask_Detail_List_Adapter.MyItemClickListener myItemClickListener;
        public TextView tv_time,tv_item_send_txt;

        public ViewHolderSendOutText(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            tv_time = itemView.findViewById(R.id.tv_Time);
            tv_item_send_txt = itemView.findViewById(R.id.tv_item_send_txt);
            itemView.findViewById(R.id.tv_item_send_txt).setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored. The id check limits dispatch to the child
            // registered in the constructor.
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.tv_item_send_txt){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
            }
        }
    }

    /**
     * Sent image row. A tap on the from_person view reports onItemChatHead, and a tap on the
     * picture reports onItemChatImage.
     */
    public static class ViewHolderSendOutImage extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener myItemClickListener;
        public TextView tv_time;
        private ImageView iv_send_image;

        public ViewHolderSendOutImage(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            tv_time = (itemView.findViewById(R.id.tv_Time));
            iv_send_image = itemView.findViewById(R.id.iv_send_image);
            itemView.findViewById(R.id.from_person).setOnClickListener(this);
            itemView.findViewById(R.id.iv_send_image).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.from_person){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
                if (i == R.id.iv_send_image){
                    myItemClickListener.onItemChatImage(v,getPosition());
                }
            }
        }
    }

    /**
     * Received text row. A tap on the message text is reported as onItemChatHead, the same as in
     * the sent text holder.
     */
    public static class ViewHolderReceiveText extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener myItemClickListener;
        public TextView tv_time,tv_item_from_txt;

        public ViewHolderReceiveText(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_Time);
            tv_item_from_txt = itemView.findViewById(R.id.tv_item_from_txt);
            myItemClickListener = itemClickListener;
            itemView.findViewById(R.id.tv_item_from_txt).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                int i = v.getId();
                if (i == R.id.tv_item_from_txt) {
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
            }
        }
    }

    /**
     * Received image row, with a title and a content text next to the picture. A tap on
     * from_person goes to onItemChatHead and a tap on the picture goes to onItemChatImage.
     */
    public static class ViewHolderReceiveImage extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener myItemClickListener;
        public TextView tv_time,tv_item_from_txt,tv_item_from_txt1;
        private ImageView iv_from_image;

        public ViewHolderReceiveImage(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            tv_time = (itemView.findViewById(R.id.tv_Time));
            iv_from_image = itemView.findViewById(R.id.iv_from_image);
            tv_item_from_txt = itemView.findViewById(R.id.tv_item_from_txt);
            tv_item_from_txt1 = itemView.findViewById(R.id.tv_item_from_txt1);
            itemView.findViewById(R.id.from_person).setOnClickListener(this);
            itemView.findViewById(R.id.iv_from_image).setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.from_person){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
                if (i == R.id.iv_from_image){
                    myItemClickListener.onItemChatImage(v,getPosition());
                }
            }
        }
    }

    /**
     * Sent voice holder. A tap on the fl_voice view goes to onItemChatVoice, and a tap on
     * from_person goes to onItemChatHead.
     */
    public static class ViewHolderSendOutVoice extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MyItemClickListener myItemClickListener;

        public ViewHolderSendOutVoice(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            itemView.findViewById(R.id.fl_voice).setOnClickListener(this);
            itemView.findViewById(R.id.from_person).setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.from_person){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
                if (i == R.id.fl_voice){
                    myItemClickListener.onItemChatVoice(v,getPosition());
                }
            }
        }
    }

    /**
     * Received voice holder, with the same click wiring as the sent one: the fl_voice view maps to
     * onItemChatVoice and from_person maps to onItemChatHead.
     */
    public static class ViewHolderReceiveVoice extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MyItemClickListener myItemClickListener;

        public ViewHolderReceiveVoice(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            itemView.findViewById(R.id.fl_voice).setOnClickListener(this);
            itemView.findViewById(R.id.from_person).setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.from_person){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
                if (i == R.id.fl_voice){
                    myItemClickListener.onItemChatVoice(v,getPosition());
                }
            }
        }
    }

    /**
     * Sent video row. A tap on the preview image goes to onItemChatPlayer and a tap on from_person
     * goes to onItemChatHead.
     */
    public static class ViewHolderSendOutPlayer extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener myItemClickListener;
        private ImageView iv_send_image;

        public ViewHolderSendOutPlayer(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            iv_send_image = itemView.findViewById(R.id.iv_send_image);
            itemView.findViewById(R.id.iv_send_image).setOnClickListener(this);
            itemView.findViewById(R.id.from_person).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.from_person){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
                if (i == R.id.iv_send_image){
                    myItemClickListener.onItemChatPlayer(v,getPosition());
                }
            }
        }
    }

    /**
     * Received video row with a preview image and a time text. A tap on the preview goes to
     * onItemChatPlayer.
     */
    public static class ViewHolderReceivePlayer extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener myItemClickListener;
        public TextView tv_time;
        private ImageView iv_from_image;

        public ViewHolderReceivePlayer(@NonNull View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            myItemClickListener = itemClickListener;
            tv_time = (itemView.findViewById(R.id.tv_Time));
            iv_from_image = itemView.findViewById(R.id.iv_from_image);
            itemView.findViewById(R.id.iv_from_image).setOnClickListener(this);
            itemView.findViewById(R.id.from_person).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null){
                int i = v.getId();
                if (i == R.id.from_person){
                    myItemClickListener.onItemChatHead(v,getPosition());
                }
                if (i == R.id.iv_from_image){
                    myItemClickListener.onItemChatPlayer(v,getPosition());
                }
            }
        }
    }

    // 监听
    public void setItemClickListener(MyItemClickListener itemClickListener){
        // Affects only holders created after this call, because each holder copies the listener in
        // its constructor.
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Each callback receives the tapped child view and the holder's position. onItemChatHead fires
     * for from_person taps and also for taps on text bubbles.
     */
    public interface MyItemClickListener{
        void onItemChatHead(View view, int position);

        void onItemChatVoice(View view, int position);

        void onItemChatPlayer(View view, int position);

        void onItemChatImage(View view, int position);
    }
}
