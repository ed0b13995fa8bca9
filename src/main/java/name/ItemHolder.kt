/*
 * Row holder with lookups by id: findView throws a NullPointerException when the id is missing,
 * and the setters put text, a text colour or an image on the view that is found.
 */
package name

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Row holder of ItemAdapter, with the lookups its adapters use. */
open class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <T : View> findView(id: Int): T = itemView.findViewById<T>(id)!!

    fun setText(id: Int, text: CharSequence?) {
        findView<TextView>(id).text = text
    }

    fun setTextColor(id: Int, color: Int) {
        findView<TextView>(id).setTextColor(color)
    }

    fun setImageResource(id: Int, resId: Int) {
        findView<ImageView>(id).setImageResource(resId)
    }
}
