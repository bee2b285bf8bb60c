/*
 * Supplies language names to an autocomplete list and filters them by case-insensitive substring.
 * setLanguages fills the source list, but getItem and getCount read only the filtered list, so
 * nothing shows until a filter pass has run. performFiltering builds a fresh list from the source
 * list, and publishResults copies it into the filtered list and notifies the view.
 */
package com.fensaro.hearwho.ui.pages.profile.language

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.fensaro.hearwho.R

class LanguageAdapter(context: Context,
                      resource: Int)
    : ArrayAdapter<String>(context, resource, R.id.tv_atc) {

    private val allLanguages = arrayListOf<String>()
    private val filteredLanguages = arrayListOf<String>()

    override fun getItem(position: Int): String? {
        // Positions index the filtered list, not the list held by the base ArrayAdapter.
        return filteredLanguages[position]
    }

    override fun getCount(): Int {
        return filteredLanguages.size
    }

    fun setLanguages(languages: List<String>) {
        allLanguages.clear()
        allLanguages.addAll(languages)
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val filterResults = FilterResults()
                // A null or blank query such as "  " returns every language.
                if (constraint.isNullOrBlank()) {
                    val listCopy = ArrayList<String>()
                    allLanguages.forEach {
                        listCopy.add(it)
                    }
                    filterResults.values = listCopy
                    filterResults.count = listCopy.size
                } else {
                    val query = constraint.toString()
                    val listCopy = ArrayList<String>()
                    allLanguages.forEach {
                        // ignoreCase true makes "ENG" match "English".
                        if(it.contains(query, true)) {
                            listCopy.add(it)
                        }
                    }

                    filterResults.values = listCopy
                    filterResults.count = listCopy.size
                }
                return filterResults

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null){
                    // Only a non-empty result replaces the shown list; zero or null results keep
                    // the previous list and call notifyDataSetInvalidated.
                    if (results.count > 0) {
                        filteredLanguages.clear()
                        filteredLanguages.addAll(results.values as ArrayList<String>)
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
