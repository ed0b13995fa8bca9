/*
 * A Gson TypeToken subclass that captures ArrayList<ListItem>, so JSON can be read into that
 * generic list type.
 */
package block.numerous.english;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import prime.communication.power.ListItem;

class ListItemStore$4 extends TypeToken<ArrayList<ListItem>> {
}
