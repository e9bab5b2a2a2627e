/*
 * Shows two tabs in a view pager, each holding a configuration fragment created from its own key,
 * one for topics and one for sessions. The host context is stored when attached. The view is
 * inflated through data binding before the pager is filled. On detach the host is told, through a
 * string flag set to false, that this screen has closed.
 */
package com.norlemex.classroom.faculty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.TabPagerAdapter2
import com.norlemex.classroom.databinding.AppBarTabsBinding
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils

class AddTopicAndSessionFragment : Fragment() {
    private lateinit var fragmentTopicSessionBinding: AppBarTabsBinding
    /**
     * Set in onAttach and read in onDetach; it stays null until the fragment is first attached.
     */
    private var context: Context? = null

    private fun setupViewPager() {
        // The child fragment manager owns the tab pages, and the tab order follows the calls:
        // topics first, then sessions.
        val adapter = TabPagerAdapter2(childFragmentManager).apply {
            addFragment(
                ConfigParamsFragment.newInstance("config_params_topics") as Fragment,
                ResourceUtils.getString(R.string.Topic)
            )
            addFragment(
                ConfigParamsFragment.newInstance("config_params_sessions") as Fragment,
                ResourceUtils.getString(R.string.session)
            )
        }
        fragmentTopicSessionBinding.viewPager.adapter = adapter
        // The adapter is set first so the tab layout can build its tabs from the pager's pages.
        fragmentTopicSessionBinding.tabLayout.setupWithViewPager(fragmentTopicSessionBinding.viewPager)
    }

    override fun onDetach() {
        try {
            (context as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.addTopicAndSessionParameter), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so setupViewPager may only run after this has assigned it, as
        // it does from onViewCreated.
        fragmentTopicSessionBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_topic_and_session, container, false)
        return fragmentTopicSessionBinding.root
    }

    override fun onAttach(context: Context) {
        this.context = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A failure here is logged, and the view is still shown, without tabs.
            setupViewPager()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }
}
