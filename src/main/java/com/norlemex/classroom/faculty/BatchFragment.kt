/*
 * Shows a searchable list of batches for the signed-in user's campus, fetched as JSON over Volley
 * and rebuilt into a RecyclerView on each successful response. Loading starts from onViewCreated,
 * pull-to-refresh, the retry button, or a broadcast with action KEY_BATCH_TAG received while the
 * fragment is resumed. loadBatches either calls AuthManager with that tag or sends request code 20
 * directly. onResponse and onError then go through applyViewState, which switches between the
 * list, two placeholder layouts and their controls, and always ends by hiding progress. Search
 * text goes to the adapter's filter, and the fragment registers itself as the adapter's UI updater
 * so onValueChanged can show the no-results placeholder.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.BatchAdapter
import com.norlemex.classroom.databinding.SearchListBinding
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.listeners.GenericActionCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.Batch
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper

/**
 * Acts as its own text watcher, network listener and adapter callback, so all of these share the
 * binding, progress dialog and batches fields below.
 */
class BatchFragment : Fragment(), TextWatcher, NetworkWrapper.ResponseListener,
    GenericActionCallback, ValueCallback {

    /**
     * Set in onCreateView; every method that touches views dereferences it with !!, so they must
     * run only after the view is inflated.
     */
    private var binding: SearchListBinding? = null
    /**
     * Host context stored in onAttach; onResume casts it to StringFlagCallback, and a host that
     * does not implement it throws there, which the catch swallows along with the receiver
     * registration that follows it.
     */
    private var context: Context? = null
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private var progressDialog: Dialog? = null

    private var adapter: BatchAdapter? = null
    /**
     * Replaced wholesale by each successful batch response; the adapter built in initRecyclerView
     * receives whichever list is current at that moment.
     */
    private var batches: ArrayList<Batch> = arrayListOf()
    private val intentFilter = IntentFilter()

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts reload the list only while
     * the fragment is resumed.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("KEY_BATCH_TAG" == intent.action) loadBatches()
        }
    }

    /**
     * The first argument sets the noInternetBinding root and the second the emptyBinding
     * container, and whichever of the two is VISIBLE first picks the branch below. For example,
     * (VISIBLE, GONE, GONE, "", msg, 0) shows noInternetBinding with the title hidden, msg shown
     * and the icon visible, while (GONE, GONE, VISIBLE, ...) takes the last branch and shows the
     * add button, list and search card.
     */
    private fun applyViewState(
        viewEmpty: Int,
        viewInternet: Int,
        viewList: Int,
        emptyTitle: String?,
        emptyMsg: String?,
        emptyIcon: Int
    ) {
        try {
            binding!!.noInternetBinding.root.visibility = viewEmpty
            binding!!.emptyBinding.container.visibility = viewInternet
            binding!!.recyclerViewBinding.refreshLayout.visibility = viewList

            if (viewEmpty == View.VISIBLE) {
                if (!emptyTitle.isNullOrEmpty()) {
                    binding!!.noInternetBinding.titleText.visibility = View.VISIBLE
                    binding!!.noInternetBinding.titleText.text = emptyTitle
                } else
                    binding!!.noInternetBinding.titleText.visibility = View.GONE

                if (!emptyMsg.isNullOrEmpty()) {
                    binding!!.noInternetBinding.emptyMessageText.visibility = View.VISIBLE
                    binding!!.noInternetBinding.emptyMessageText.text = emptyMsg
                } else
                    binding!!.noInternetBinding.emptyMessageText.visibility = View.GONE

                // Only visibility depends on emptyIcon: -1 hides the icon and any other value,
                // including 0, shows it; the drawable itself is not changed here.
                if (emptyIcon != -1) binding!!.noInternetBinding.sadIcon.visibility = View.VISIBLE
                else binding!!.noInternetBinding.sadIcon.visibility = View.GONE
            } else if (viewInternet == View.VISIBLE) {
                // Hides the add button, list and search card so only the second placeholder
                // remains.
                binding!!.fabAddMasters.visibility = View.GONE
                binding!!.recyclerViewBinding.root.visibility = View.GONE
                binding!!.cardViewSearch.visibility = View.GONE
            } else {
                binding!!.fabAddMasters.visibility = View.VISIBLE
                binding!!.recyclerViewBinding.root.visibility = View.VISIBLE
                binding!!.cardViewSearch.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Runs on every call, so each view switch also closes the loading dialog and stops the
            // refresh spinner.
            hideProgress()
        }
    }

    /**
     * The first call creates and shows the dialog; later calls show it again only while the swipe
     * refresh is active and the dialog is not already showing.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(context)
            progressDialog!!.show()
        }
        if (progressDialog?.isShowing == true) {
            return
        }
        if (binding!!.recyclerViewBinding.refreshLayout.isRefreshing) {
            progressDialog!!.show()
        }
    }

    /**
     * Clears both loading indicators: the dialog and the pull-to-refresh spinner.
     */
    private fun hideProgress() {
        if (progressDialog?.isShowing == true) progressDialog!!.dismiss()
        if (binding!!.recyclerViewBinding.refreshLayout.isRefreshing) binding!!.recyclerViewBinding.refreshLayout.isRefreshing =
            false
    }

    private fun bindListeners() {
        // Puts the search icon in the right-hand compound drawable slot of the search field.
        val txtSearch = binding!!.cardViewSearch.findViewById<EditText>(R.id.etSearch)
        txtSearch.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context!!, R.drawable.ic_search),
            null
        )
        binding!!.recyclerViewBinding.refreshLayout.setOnRefreshListener { loadBatches() }
        binding!!.fabAddMasters.setOnClickListener {
            Toast.makeText(context, "Need to implement", Toast.LENGTH_LONG).show()
        }
        // Retry and pull-to-refresh both rerun the full load, including the connectivity check.
        binding!!.emptyBinding.retryButton.setOnClickListener { loadBatches() }
        // The text watcher is attached to binding.etSearch, but onValueChanged reads the query by
        // R.id.etSearch.
        binding!!.etSearch.addTextChangedListener(this)
    }

    /**
     * The sheet cannot be dismissed by back or an outside tap; only the listener's onPageNext
     * closes it.
     */
    private fun showErrorDialog(error: String) {
        try {
            val alertSheet = AlertBottomSheet(requireContext(), null, error, true, null);
            alertSheet.setCancelable(false);
            alertSheet.setCanceledOnTouchOutside(false);
            alertSheet.setMessage(error);
            alertSheet.show();
            alertSheet.setListener(object : PageListener {
                override fun onPageNext() {
                    alertSheet.dismiss()
                }

                override fun onPagePrevious() {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Builds a fresh adapter around the current batches list after each successful load rather
     * than updating the old one. It registers this fragment as both the item callback and the UI
     * updater that leads to onValueChanged.
     */
    private fun initRecyclerView() {
        adapter = BatchAdapter(requireActivity(), batches, this)
        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        binding!!.recyclerViewBinding.list.layoutManager = layoutManager;
        binding!!.recyclerViewBinding.list.adapter = adapter;
        adapter!!.setUiUpdater(this);
        adapter!!.notifyDataSetChanged();
    }

    /**
     * Any exception thrown here, including a missing user at the !! below, is caught and logged
     * rather than crashing.
     */
    private fun loadBatches() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                // With a connection, all three containers are hidden until a response arrives.
                applyViewState(
                    View.GONE, View.GONE, View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string), -1
                )

                // When isTokenValid returns true, the request goes to AuthManager with the same
                // tag the receiver listens for; otherwise the batch list is fetched directly.
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("KEY_BATCH_TAG");
                } else {
                    // 20 is the request code of the batch list, checked again in the callbacks
                    val vWrapper = VolleyNetworkWrapper(20, this)
                    val user = UserDao().user
                    val url =
                        MobileApiUrls.batchByCampusUrl(user!!.campusId.toInt())
                    // The result arrives in onResponse or onError with request code 20.
                    vWrapper.request(Request.Method.GET, url)
                }
            } else {
                // Without a connection, the second placeholder, which holds the retry button, is
                // shown and the list controls are hidden.
                hideProgress()
                applyViewState(
                    View.GONE, View.VISIBLE, View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string), -1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        this.context = context;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment_batch layout is bound through SearchListBinding; the !! dereferences
        // elsewhere depend on this assignment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_batch, container, false);
        return binding!!.root;
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Listeners are attached before the first load so pull-to-refresh and retry work as soon
        // as results or errors appear.
        bindListeners();
        loadBatches();
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_attendance_filter_sort, menu);
        val sortItem: MenuItem = menu.findItem(R.id.menu_sort);
        // Only the filter entry of the shared menu stays visible.
        sortItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            Toast.makeText(context, "Menu to iImplement", Toast.LENGTH_LONG).show()
        }
        // The filter toast does not consume the event; the superclass result is returned for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    override fun <T> onItemAction(list: T, position: Int) {
        Toast.makeText(getContext(), "Toast", Toast.LENGTH_LONG).show();
    }

    override fun onResume() {
        try {
            (context as StringFlagCallback).onStringFlag(
                ResourceUtils.getString(R.string.batch),
                false
            )
            // The action matches the tag loadBatches passes to AuthManager.
            intentFilter.addAction("KEY_BATCH_TAG");
            requireActivity().registerReceiver(receiver, intentFilter);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        requireActivity().unregisterReceiver(receiver);
        AppUtils.hideKeyboard(activity);
    }

    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        hideProgress();
        // An empty body is shown as the placeholder with the message. A non-empty body is handled
        // only for request code 20 and ignored for any other code.
        if (responseObject.toString().isNotEmpty()) {
            when (requestCode) {
                20 -> {
                    applyViewState(
                        View.GONE, View.GONE, View.VISIBLE,
                        ResourceUtils.getString(R.string.empty_string),
                        ResourceUtils.getString(R.string.empty_string), -1
                    )
                    // Parses the body as a JSON array of Batch; a body that is not such an array
                    // throws from Gson, and this method has no catch for it.
                    batches = Gson().fromJson(
                        responseObject.toString(),
                        object : TypeToken<ArrayList<Batch>>() {}.type
                    )
                    // isAdded guards against building the adapter after the fragment has been
                    // detached, when requireActivity would throw.
                    if (isAdded) initRecyclerView()
                }
            }
        } else {
            AppLogger.logDebug(message)
            // Icon argument 0 is not -1, so the icon is shown.
            applyViewState(
                View.VISIBLE, View.GONE, View.GONE,
                ResourceUtils.getString(R.string.empty_string), message,
                0
            )
        }
    }

    override fun onError(responseObject: Any, message: String, requestCode: Int) {
        hideProgress();
        // A non-empty error body shows the empty view with the status message in place of the
        // list. An empty body shows the message in a dialog instead.
        if (responseObject.toString().isNotEmpty()) {
            // Non-empty bodies for other request codes only hide progress.
            when (requestCode) {
                20 -> {
                    applyViewState(
                        View.VISIBLE, View.GONE, View.GONE,
                        ResourceUtils.getString(R.string.empty_string), message,
                        0
                    )
                }
            }
        } else {
            AppLogger.logDebug(message);
            showErrorDialog(message);
        }
    }

    /**
     * VISIBLE shows the no-results placeholder titled no_search_found, with a message built from
     * the lowercased batch label and the current search text, and hides the list. GONE passes
     * VISIBLE as the list argument, so the last branch of applyViewState shows the list, add
     * button and search card again.
     */
    override fun onValueChanged(value: Int) {
        val emptyTitleText = ResourceUtils.getString(R.string.empty_string)
        val emptyMessageText = if (value == View.VISIBLE) {
            getString(
                R.string.no_search_message,
                ResourceUtils.getString(R.string.batch).lowercase(),
                requireView().findViewById<EditText>(R.id.etSearch).text.toString()
            )
        } else ResourceUtils.getString(R.string.empty_string)

        applyViewState(
            value,
            View.GONE,
            if (value == View.GONE) View.VISIBLE else View.GONE,
            if (value == View.VISIBLE) ResourceUtils.getString(R.string.no_search_found) else emptyTitleText,
            emptyMessageText,
            R.drawable.ic_no_search
        );
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Before the first successful response the adapter is null and typing does nothing;
        // afterwards the adapter's filter receives the full current text.
        adapter?.filter?.filter(editable.toString());
    }

}
