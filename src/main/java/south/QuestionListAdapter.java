/*
 * Feeds a RecyclerView of community questions: each row is inflated from
 * list_item_community_question and held in a QuestionViewHolder. bind fills the row from a
 * Question and from a JSON array of thread entries stored in one of its string fields. Rows are
 * appended through addQuestions or swapped through replaceQuestions, and each call refreshes the
 * whole list. The compact and night flags, set at construction or through setNight, decide which
 * views are filled and which colour set is applied. A single SpanBuilder is shared by all rows,
 * and tapping a row's question view finds its question through the position tag set in bind.
 */
package south;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import data.UserSession;
import data.Navigator;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import advantage.Res;
import blow.TimeFormat;
import comprehensive.QuestionList;
import medical.Question;
import patient.Texts;
import result.Checks;
import shoulder.Theme;
import water.SpanBuilder;

public class QuestionListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every row; getItemCount and getQuestion both read it, and each constructor
     * creates it empty.
     */
    public QuestionList questions;
    public LayoutInflater inflater = null;
    /**
     * Compared in bind against a value from Texts.get to choose between the time and time2 views.
     */
    public String userId = "";
    public Context context;

    /**
     * When true, bind leaves answerTitle's text and visibility untouched; only the three-argument
     * constructor sets it.
     */
    public boolean compact = false;
    public boolean night = false;

    /**
     * Reused for every row instead of being created per bind, so bind clears it before appending
     * to keep one row's spans out of the next.
     */
    public SpanBuilder contentBuilder;
    public QuestionListAdapter(Activity activity, String uid) {
        inflater = activity.getLayoutInflater();
        questions = new QuestionList();
        context = activity;
        userId = uid;
        contentBuilder = new SpanBuilder();
    }

    /**
     * Compact variant: same setup as the two-argument constructor, but it always sets compact and
     * also takes the starting night flag.
     */
    public QuestionListAdapter(Activity activity, String uid,boolean night) {
        this.compact =true;
        inflater = activity.getLayoutInflater();
        questions = new QuestionList();
        context = activity;
        userId = uid;
        contentBuilder = new SpanBuilder();
        this.night =night;
    }

    /**
     * Affects rows bound afterwards; nothing here triggers a refresh, so rows already on screen
     * keep their colours until they are rebound.
     */
    public void setNight(boolean ht) {
        night =ht;
    }

    public void addQuestions(QuestionList questionList) {
        questions.add(questionList);
        this.notifyDataSetChanged();
    }

    /**
     * Clears first so the list holds only the new entries, then notifies so every row rebinds.
     */
    public void replaceQuestions(QuestionList questionList) {
        questions.clear();
        questions.add(questionList);
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows a position rather than a particular
        // question.
        return i;
    }

    @Override
    public int getItemCount() {
        if (questions != null) {
            return questions.size();
        }
        return 0;
    }

    /**
     * Returns null when questions is null or pos lies outside 0 to size-1, which lets bind and the
     * click handler skip such positions.
     */
    public Question getQuestion(int pos) {
        if (questions == null || pos < 0 || pos >= questions.size()) {
            return null;
        }
        return questions.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout; viewType is not consulted.
        View view = inflater.inflate(R.layout.list_item_community_question, parent, false);
        QuestionViewHolder questionViewHolder = new QuestionViewHolder(view);
        return questionViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder, position);
    }

    /**
     * Fills the row in stages: the name and, outside compact mode, answerTitle; then the night or
     * day colours; then the thread array parsed from a question string field, which sets title,
     * times and comment.
     */
    public final void bind(RecyclerView.ViewHolder viewHolder, int position) {
        QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
        Question question = getQuestion(position);
        if (question != null) {
            // Stores the position on the row so onQuestionClick can recover which question was
            // tapped.
            holder.itemView.setTag(position);
            holder.name.setText(question.getString(Texts.get("", "")));
            if(!compact){
                //answer title
                if(TextUtils.isEmpty(question.getString(Texts.get("", "")))){
                    holder.answerTitle.setVisibility(View.GONE);
                }else{
                    holder.answerTitle.setVisibility(View.VISIBLE);
                    holder.answerTitle.setText(question.getString(Texts.get("", "")));
                }

            }
            if (night){
                holder.name.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
                holder.time.setTextColor(context.getResources().getColor(R.color.color_night_657081));
                holder.time2.setTextColor(context.getResources().getColor(R.color.color_night_657081));
                holder.title.setTextColor(context.getResources().getColor(R.color.color_e));
                holder.answerTitle.setTextColor(context.getResources().getColor(R.color.color_e));
                holder.answerTitle.setBackgroundResource(R.drawable.community_answers_title_night_bg);
                holder.comment.setBackgroundResource(R.drawable.community_answers_night_bg);
                holder.userIcon.setImageResource(R.mipmap.theme_community_user_night);
                holder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_night_bg));
            }else{
                holder.name.setTextColor(context.getResources().getColor(R.color.color_c));
                holder.time.setTextColor(context.getResources().getColor(R.color.color_B0B5C2));
                holder.time2.setTextColor(context.getResources().getColor(R.color.color_B0B5C2));
                holder.title.setTextColor(context.getResources().getColor(R.color.color_b));
                holder.answerTitle.setTextColor(context.getResources().getColor(R.color.color_b));
                holder.answerTitle.setBackgroundResource(R.drawable.community_answers_title_bg);
                holder.comment.setBackgroundResource(R.drawable.community_answers_bg);
                holder.userIcon.setImageResource(R.mipmap.theme_community_user);
                holder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_E5E6F2));
            }
            // Together with the userId check below, decides whether the question link is shown;
            // only the value 1 shows it.
            int isSystem =question.getInt(Texts.get("", ""));
            String answer = question.getString(Texts.get("", ""));

            // Only a present value is parsed; a malformed array is caught below and leaves the row
            // with only the fields set above.
            if (Checks.isPresent(answer)) {
                JSONArray array;
                try {
                    array = new JSONArray(answer);
                    if (array.length() > 0) {
                        // size is the index of the last entry, which supplies the title and time;
                        // every earlier entry goes into the comment text.
                        int size = array.length() - 1;
                        contentBuilder.clear();
                        // When userId matches the looked-up value, time2 replaces time and the
                        // question link depends on isSystem; otherwise time shows and the link
                        // stays hidden.
                        if (this.userId.equals(Texts.get("", ""))) {
                            holder.time.setVisibility(View.GONE);
                            holder.time2.setVisibility(View.VISIBLE);
                            if(isSystem ==1){
                                holder.questionView.setVisibility(View.VISIBLE);
                            }else{
                                holder.questionView.setVisibility(View.GONE);
                            }
                        } else {
                            holder.time.setVisibility(View.VISIBLE);
                            holder.time2.setVisibility(View.GONE);
                            holder.questionView.setVisibility(View.GONE);
                        }
                        // Walks from last to first, so the comment lists entries in reverse array
                        // order: with three entries, index 2 fills title and time, then index 1
                        // and then index 0 are appended.
                        for (int i = size; i >= 0; i--) {
                            JSONObject object = array.getJSONObject(i);
                            if (i == size) {
                                holder.title.setText(object.optString(Texts.get("", "")));
                                long millis = object.optLong(Texts.get("", ""));
                                // The stored value is divided by 1000 before formatting, so 90000
                                // is passed as 90.
                                holder.time.setText(TimeFormat.instance().format(millis / 1000));
                                holder.time2.setText(TimeFormat.instance().format(millis / 1000));
                            } else {
                                String attachment = object.optString(Texts.get("", ""));
                                int type = object.optInt(Texts.get("", ""));
                                // Type 0 gets the question label and any other value the answer
                                // label; a missing type reads as 0 through optInt and so gets the
                                // question label.
                                if (type == 0) {
                                    contentBuilder.append(Res.getString(R.string.community_title_ques), Theme.get().titleColor);
                                } else {
                                    contentBuilder.append(Res.getString(R.string.community_title_answer), Theme.get().titleColor);
                                }
                                // Newlines inside an entry become spaces so each entry stays on
                                // one line; every entry except index 0 ends with a newline, so the
                                // text has no trailing line break.
                                if(i == 0){
                                    attachment = Texts.get("", "") + attachment.replaceAll("\n", " ");
                                }else{
                                    attachment = Texts.get("", "") + attachment.replaceAll("\n", " ") + "\n";
                                }
                                contentBuilder.append(attachment, Theme.get().bodyColor);
                            }
                        }
                        // size > 0 means at least two entries; a single-entry array fills only
                        // title and time and hides the comment.
                        if (size > 0) {
                            holder.comment.setText(contentBuilder.build());
                            holder.comment.setVisibility(View.VISIBLE);
                        } else {
                            holder.comment.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Looks up the row's views once at creation so bind does not search for them each time; as an
     * inner class it can reach getQuestion and context from its click handler.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView time;
        public TextView time2;
        public TextView title;
        public TextView answerTitle;
        public TextView comment;
        public TextView product;
        public ImageView userIcon;
        public TextView questionView;
        public View divider;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_news_title);
            time = itemView.findViewById(R.id.tv_news_time);
            comment = itemView.findViewById(R.id.tv_news_comment);
            name = itemView.findViewById(R.id.tv_news_name);
            product = itemView.findViewById(R.id.tv_news_product);
            questionView = itemView.findViewById(R.id.tv_news_question);
            time2 = itemView.findViewById(R.id.tv_news_time2);
            answerTitle = itemView.findViewById(R.id.tv_news_answer_title);
            userIcon = itemView.findViewById(R.id.user_icon);
            divider = itemView.findViewById(R.id.divier);
            questionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onQuestionClick(view);
                }
            });
        }
        public void onQuestionClick(View view){
            // Reads the position stored by bind; the cast relies on bind having set an Integer tag
            // before any tap.
            int pos = (Integer) itemView.getTag();
            Question question = getQuestion(pos);
            if (question != null) {
                // Opens the question only for taps on the question view while the login state is
                // 1; casting context to Activity holds because both constructors receive an
                // Activity.
                if (view.getId() == R.id.tv_news_question
                        && UserSession.instance().getLoginState() == 1) {
                    Navigator.openQuestion((Activity) context,
                            question.getInt(Texts.get("", "")), "");
                }
            }
        }
    }
}
