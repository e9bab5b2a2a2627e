/*
 * Shows one tab's parameter list. newInstance stores the tab tag in the arguments under
 * "config_tag", and onViewCreated binds the fragment's own parameters list to a
 * ParameterListAdapter.
 */
package com.norlemex.classroom.faculty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.ParameterListAdapter
import com.norlemex.classroom.model.FeedbackItem

/**
 * One tab of the topic and session configuration screen: the editable list of configuration
 * parameters (a name and a mandatory switch per row). The tag names the kind of parameter the tab
 * holds, "config_params_topics" or "config_params_sessions".
 */
class ConfigParamsFragment : Fragment() {

    companion object {
        fun newInstance(tag: String): ConfigParamsFragment {
            val fragment = ConfigParamsFragment()
            val args = Bundle()
            args.putString("config_tag", tag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept on the fragment rather than the view, so the rows outlive a rebuilt view; this same
     * list object is handed to the adapter.
     */
    private val parameters = ArrayList<FeedbackItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_config_params, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts with one empty row; the adapter adds a row after each named one.
        if (parameters.isEmpty()) parameters.add(FeedbackItem())
        // The !! fails at once if the layout has no R.id.list.
        val list = view.findViewById<RecyclerView>(R.id.list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ParameterListAdapter(requireContext(), parameters)
    }
}
