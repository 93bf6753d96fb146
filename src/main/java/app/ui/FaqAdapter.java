/*
 * RecyclerView adapter that shows a list of kotlin Pair entries, using the first as question text
 * and the second as answer text. onCreateViewHolder inflates item_faq and resolves both text views
 * into a SwitchableRootBinding held by a FaqViewHolder. onBindViewHolder copies the pair at each
 * position into those two views.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.qualedex.battery.charge.alarm.R;

import app.battery.util.BatteryUtils;

import app.ui.binding.SwitchableRootBinding;

import java.util.List;

import kotlin.Pair;

public final class FaqAdapter extends RecyclerView.Adapter {
    public final List faqs;

    public FaqAdapter(List faqs) {
        this.faqs = faqs;
    }

    @Override
    public final int getItemCount() {
        return faqs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqHolder = (FaqViewHolder) holder;
        BatteryUtils.checkNotNullParameter(faqHolder, "holder");
        
        // The element and both of its members are cast at bind time, so a non-Pair element or a
        // non-CharSequence member fails with ClassCastException.
        Pair faqItem = (Pair) faqs.get(position);
        BatteryUtils.checkNotNullParameter(faqItem, "faqItem");
        
        SwitchableRootBinding binding = faqHolder.binding;
        ((TextView) binding.questionView).setText((CharSequence) faqItem.getFirst());
        ((TextView) binding.answerView).setText((CharSequence) faqItem.getSecond());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BatteryUtils.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        // id tracks which lookup is running, so a missing view reports the correct resource name;
        // the answer view is checked first, then the question view.
        int id = R.id.answer;
        TextView answerView = (TextView) ViewBindings.findChildViewById(view, R.id.answer);
        if (answerView != null) {
            id = R.id.question;
            TextView questionView = (TextView) ViewBindings.findChildViewById(view, R.id.question);
            if (questionView != null) {
                // Answer and question are passed in this order, and the binding exposes them as
                // questionView and answerView.
                SwitchableRootBinding binding = new SwitchableRootBinding((LinearLayout) view, answerView, questionView, 1);
                return new FaqViewHolder(binding);
            }
        }
        // Reached when either child is absent; if both are missing, the message names the answer
        // ID, because that check fails first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
