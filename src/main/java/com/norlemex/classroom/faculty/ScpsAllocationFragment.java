/*
 * Runs a four-level cascade of dropdowns (sector, company, product, service) plus a free-text
 * topic, loading each level's choices from the web service and letting the user add new entries.
 * onViewCreated fetches sectors. Choosing a sector fetches that sector's companies, choosing a
 * company fetches its products, and choosing a product refetches the campus services. Every
 * request is tagged with an id from 54 to 61, and onFlagged uses that id to route the JSON reply
 * to the matching fetched or posted handler. Each level keeps a Tag list and a parallel name list
 * with a "Select ..." placeholder at index 0, and isActive turns spinner positions back into Tag
 * codes for the host activity.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.norlemex.classroom.adapters.DropDownAdapter5;
import com.norlemex.classroom.databinding.AbstractScpsBinding;
import com.norlemex.classroom.databinding.ExemptionDialogBinding;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.DataCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Tag;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements FlaggedCallback so WebServiceCaller can deliver replies to onFlagged. Implements
 * Checkable so the host can pull the current selection through isActive.
 */
public class ScpsAllocationFragment extends Fragment implements FlaggedCallback, Checkable {

    /**
     * Set in onCreateView and used by nearly every method. Responses that arrive before
     * onCreateView has run, or after the view is gone, would reach a binding that does not match
     * the screen.
     */
    private AbstractScpsBinding binding;
    /**
     * Stored in onAttach and used for dialogs, adapters and drawables. The receiver's onReceive
     * parameter shadows it inside actionReceiver.
     */
    private Context context;
    /**
     * Created in onViewCreated before the first fetch. onFlagged calls isShowing on it with no
     * null check, so it must exist before any reply comes back.
     */
    private Dialog progressDialog;

    /**
     * sectorId is written by the sector spinner or by a successful sector insert, then read by
     * fetchCompanies and postCompany. companyId plays the same part for fetchProducts and
     * postProduct.
     */
    private String sectorId,companyId;
    /**
     * Each list holds Tags with code (server id) and label, sorted by label. Each stays null until
     * its load method or an insert first fills it; clearLists does not touch these lists.
     */
    private ArrayList<Tag> sectors, companies, products, services;
    /**
     * The host activity, cast in onAttach. isActive sends the five selected values to it through
     * onFiveStrings.
     */
    private DataCallback listener;

    /**
     * Pending names for the insert calls. They are kept as fields so postSector and the others can
     * be called again without arguments, as actionReceiver does.
     */
    private String newSectorName = new String();
    private String newCompanyName = new String();
    private String newProductName = new String();
    private String newServiceName = new String();

    /**
     * Takes no arguments. All state is built later, in onAttach and onViewCreated.
     */
    public static ScpsAllocationFragment newInstance() {
        return new ScpsAllocationFragment();
    }

    /**
     * type is the code passed by setListeners: 1 sector, 2 company, 3 product, 4 service. Any
     * other value does nothing. The button text is set before posting because each onXPosted
     * handler reads the new item's label back from that button.
     */
    private void postNewItem(String name, int type) {
        switch (type) {
            case 1:
                // Showing the typed name on the button at once makes it the label that
                // onSectorPosted later stores in the Tag and searches for with indexOf.
                binding.btnSector.setText(name);
                newSectorName = new String(name);
                postSector();
                break;
            case 2:
                binding.btnCompany.setText(name);
                newCompanyName = new String(name);
                postCompany();
                break;
            case 3:
                binding.btnProduct.setText(name);
                newProductName = new String(name);
                postProduct();
                break;
            case 4:
                binding.btnServices.setText(name);
                newServiceName = new String(name);
                postService();
                break;
        }
    }

    /**
     * Rebuilds sectors and sectorNames from the "sectorList" array. It sorts both, puts the
     * placeholder at index 0 of the names and attaches a fresh adapter. A JSON error leaves both
     * lists new and partly filled, and only logs.
     */
    private void loadSectors(JSONObject responseBody){
        try{
            // Both lists are replaced, not cleared, so an adapter built on the old name list keeps
            // its old items until a new adapter is set.
            sectors = new ArrayList<>();
            sectorNames = new ArrayList<>();
            JSONArray jsonArray = responseBody.getJSONArray("sectorList");
            if(jsonArray.length() > 0){
                for(int i = 0; i< jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Tag tag = new Tag();
                    // Each entry needs both "sector_id" and "sectorName", since getString throws
                    // when a key is missing and the catch stops the whole load.
                    final String sectorId = AppUtils.valueOrNA(object.getString("sector_id"));
                    final String sectorName = AppUtils.valueOrNA(object.getString("sectorName"));
                    tag.setCode(sectorId);
                    tag.setLabel(sectorName);
                    sectors.add(tag);
                    sectorNames.add(sectorName);
                }
                // Both lists are sorted separately. Spinner position p maps to sectors.get(p - 1)
                // only if labelComparator and stringComparator order the labels the same way. For
                // example, names ["Health", "Agri"] sort to ["Agri", "Health"], and after the
                // placeholder "Health" sits at position 2, which maps to sectors.get(1).
                Collections.sort(sectors, Tag.labelComparator);
                Collections.sort(sectorNames, Tag.stringComparator);
                // The placeholder goes in after sorting so it stays at index 0 and is not sorted
                // in among the real names.
                sectorNames.add(0,  ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.sector));
                // A new adapter is built on every load. The insert handlers instead push names
                // into the existing adapter with setItems.
                sectorAdapter= new DropDownAdapter5(context,sectorNames);
                binding.spSector.setAdapter(sectorAdapter);
                // The listener is attached after the adapter, and setAdapter may itself trigger an
                // onItemSelected call for position 0, which resets the lower levels.
                binding.spSector.setOnItemSelectedListener(sectorSpinnerListener);
            }
            else {
                // An empty "sectorList" still gets the placeholder, and the new adapter is set on
                // spSector.
                sectorNames.add(0,  ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.sector));
                sectorAdapter= new DropDownAdapter5(context,sectorNames);
                binding.spSector.setAdapter(sectorAdapter);
                binding.spSector.setOnItemSelectedListener(sectorSpinnerListener);
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Fetches the campus's sectors. A GET tagged 54 reaches onFlagged, then onSectorsFetched, then
     * loadSectors. With no network it does nothing at all, and no progress dialog is involved.
     */
    private void fetchSectors() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    // postParam is filled but not sent. The GET carries the campus id in the URL
                    // built by sectorUrl.
                    JSONObject postParam = new JSONObject();
                    UserDao userDao = new UserDao();
                    postParam.put("campus_id", userDao.getUser().getCampusId());
                    // Without a valid session the work goes to AuthManager under the action name
                    // "GET_SECTOR". actionReceiver is registered for that name, and on receipt it
                    // calls this method again.
                    if(AuthManager.Companion.isTokenValid()) AuthManager.Companion.requestToken("GET_SECTOR");
                    else new WebServiceCaller(54, this).getJsonWithHeaders(Request.Method.GET, LeaveImageMapper.MobileApiUrls.sectorUrl(userDao.getUser().getCampusId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Needs sectorId set first, by the sector spinner or by onSectorPosted, because companyUrl is
     * built from it together with the campus id.
     */
    private void fetchCompanies() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    UserDao userDao = new UserDao();
                    // One branch hands the action name "GET_COMPANY" to AuthManager, and
                    // actionReceiver maps that name back to this method. The other sends a GET
                    // tagged 55, which onFlagged routes to onCompaniesFetched.
                    if(AuthManager.Companion.isTokenValid()) AuthManager.Companion.requestToken("GET_COMPANY");
                    else new WebServiceCaller(55, this).getJsonWithHeaders(Request.Method.GET, LeaveImageMapper.MobileApiUrls.companyUrl(sectorId, userDao.getUser().getCampusId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Needs companyId set first, by the company spinner or by onCompanyPosted. The reply, tagged
     * 56, ends in loadProducts.
     */
    private void fetchProducts() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    UserDao userDao = new UserDao();
                    // The action name "GET_PRODUCT" is registered in onViewCreated and maps back
                    // to this method in actionReceiver.
                    if(AuthManager.Companion.isTokenValid()) AuthManager.Companion.requestToken("GET_PRODUCT");
                    else new WebServiceCaller(56, this).getJsonWithHeaders(Request.Method.GET, LeaveImageMapper.MobileApiUrls.productUrl(companyId,userDao.getUser().getCampusId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Services are requested by campus id alone, so the product choice that triggers this call
     * does not narrow the list.
     */
    private void fetchServices() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    JSONObject postParam = new JSONObject();
                    UserDao userDao = new UserDao();
                    postParam.put("campus_id", userDao.getUser().getCampusId());
                    // Same two-way branch as the other fetches, with action name "GET_SERVICE" and
                    // request id 57.
                    if(AuthManager.Companion.isTokenValid()) AuthManager.Companion.requestToken("GET_SERVICE");
                    else new WebServiceCaller(57, this).getJsonWithHeaders(Request.Method.GET, LeaveImageMapper.MobileApiUrls.serviceUrl(userDao.getUser().getCampusId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Sends newSectorName with the campus id as a POST tagged 58. The reply goes to onSectorPosted
     * only when it carries a "status" key, and to a generic error sheet otherwise.
     */
    private void postSector() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    JSONObject postParam = new JSONObject();
                    UserDao userDao = new UserDao();
                    postParam.put("campus_id", userDao.getUser().getCampusId());
                    postParam.put("sectorName", newSectorName);
                    // The insert endpoint is a fixed URL. Unlike the fetches, there is no
                    // AuthManager branch here.
                    new WebServiceCaller(58, this).postJson(Request.Method.POST, "https://portal.example/Service.svc/MobileAppService/InsertSector", postParam);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Sends newCompanyName under the current sectorId, so the company is attached to whichever
     * sector was last chosen or inserted. The reply is tagged 59.
     */
    private void postCompany() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    JSONObject postParam = new JSONObject();
                    UserDao userDao = new UserDao();
                    postParam.put("campus_id", userDao.getUser().getCampusId());
                    postParam.put("companyName", newCompanyName);
                    // sectorId may still be null if no sector has been chosen. JSONObject.put with
                    // a null value removes the key instead of storing it.
                    postParam.put("sector_id", sectorId);
                    new WebServiceCaller(59, this).postJson(Request.Method.POST, "https://portal.example/Service.svc/MobileAppService/InsertCompany", postParam);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Sends newProductName under the current companyId. The reply is tagged 60 and is handled by
     * onProductPosted.
     */
    private void postProduct() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    JSONObject postParam = new JSONObject();
                    UserDao userDao = new UserDao();
                    postParam.put("campus_id", userDao.getUser().getCampusId());
                    postParam.put("productName", newProductName);
                    postParam.put("company_id", companyId);
                    new WebServiceCaller(60, this).postJson(Request.Method.POST, "https://portal.example/Service.svc/MobileAppService/InsertProduct", postParam);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Sends newServiceName with the campus id only, matching fetchServices, which also ignores the
     * product. The reply is tagged 61.
     */
    private void postService() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    JSONObject postParam = new JSONObject();
                    UserDao userDao = new UserDao();
                    postParam.put("campus_id", userDao.getUser().getCampusId());
                    postParam.put("serviceName", newServiceName);
                    new WebServiceCaller(61, this).postJson(Request.Method.POST, "https://portal.example/Service.svc/MobileAppService/InsertService", postParam);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Resets only the four name lists, not the Tag lists or the adapters. onViewCreated calls it
     * before the first fetch.
     */
    private void clearLists() {
        sectorNames = new ArrayList<>();
        companyNames = new ArrayList<>();
        productNames = new ArrayList<>();
        serviceNames = new ArrayList<>();

    }

    /**
     * tag is both the hint and the prefix of the "Required" error. type is passed on unchanged to
     * postNewItem.
     */
    private void showAddDialog(String tag, int type) {
        try {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed and tvTitle is hidden, so the hint alone tells the user
            // which level is being added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            final ExemptionDialogBinding exemptionBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dialog_other_exemption, null, false);
            dialog.setContentView(exemptionBinding.getRoot());

            // The dialog cannot be dismissed by back or by an outside touch. Only tvOk with
            // non-empty text, or tvCancel, closes it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            exemptionBinding.tvTitle.setVisibility(View.GONE);
            exemptionBinding.tvOk.setText(ResourceUtils.getString(R.string.strOk));
            exemptionBinding.edtExemption.setHint(tag);

            // Input is capped at 100 characters by a LengthFilter. setFilters replaces any filters
            // the layout set on edtExemption.
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(100);
            exemptionBinding.edtExemption.setFilters(fArray);

            // The counter is turned off, so the max length set on the next line has no visible
            // effect while it stays off.
            exemptionBinding.exemptionInput.setCounterEnabled(false);
            exemptionBinding.exemptionInput.setCounterMaxLength(100);

            exemptionBinding.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed, so input made only of spaces counts as empty and shows
                    // the error instead of posting.
                    String data = exemptionBinding.edtExemption.getText().toString().trim();
                    if (!data.isEmpty()) {
                        dialog.dismiss();
                        postNewItem(data, type);
                    } else {
                        // The dialog stays open with an inline error, for example "Sector
                        // Required" when tag is the sector string.
                        exemptionBinding.edtExemption.setError(tag + " Required");
                    }
                }
            });

            // Cancel closes the dialog without posting. The button text set by earlier choices
            // stays as it was.
            exemptionBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Maps broadcast action names back to the matching fetch or post method, matched
     * case-insensitively. onViewCreated registers it for the four "GET_" names only.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action is tested in its own if, not an else-if chain, so every branch is
            // checked for each intent.
            if (intent.getAction().equalsIgnoreCase("GET_SECTOR")) {
                fetchSectors();
            }
            if (intent.getAction().equalsIgnoreCase("GET_COMPANY")) {
                fetchCompanies();
            }
            if (intent.getAction().equalsIgnoreCase("GET_PRODUCT")) {
                fetchProducts();
            }
            if (intent.getAction().equalsIgnoreCase("GET_SERVICE")) {
               fetchServices();
            }
            if (intent.getAction().equalsIgnoreCase("POST_SECTOR_TAG")) {
                postSector();
            }
            if (intent.getAction().equalsIgnoreCase("POST_COMPANY_TAG")) {
                postCompany();
            }
            if (intent.getAction().equalsIgnoreCase("POST_COMPANY_TAG")) {
                postProduct();
            }
            if (intent.getAction().equalsIgnoreCase("POST_SERVICE_TAG")) {
                postService();
            }
        }
    };


    /**
     * The receiver is unregistered here and registered in onViewCreated, so each view lifetime
     * registers it exactly once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onViewCreated. Both go through getActivity(), so the
        // same object registers and unregisters.
        getActivity().unregisterReceiver(actionReceiver);
    }

    /**
     * Only inflates. The receiver, the lists and the first fetch are set up in onViewCreated, once
     * the binding exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_lp_scps_allocation, container, false);
        return binding.getRoot();
    }

    /**
     * The stored context backs the dialogs, adapters and drawables used for the whole life of the
     * fragment.
     */
    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        this.context = context;
        // Whatever getActivity() returns must implement DataCallback, or this cast throws
        // ClassCastException. isActive reports through this listener.
        this.listener = (DataCallback)getActivity();
    }

    /**
     * The order matters. The receiver is registered before fetchSectors so that an "GET_SECTOR"
     * broadcast can come back to it. progressDialog exists before any reply reaches onFlagged.
     * clearLists runs before loadSectors fills the lists. Any exception skips every later step and
     * is only logged.
     */
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Only the four GET actions are added. An intent whose action is not in the filter is
            // not delivered to actionReceiver.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("GET_SECTOR");
            intentFilter.addAction("GET_COMPANY");
            intentFilter.addAction("GET_PRODUCT");
            intentFilter.addAction("GET_SERVICE");

            getActivity().registerReceiver(actionReceiver, intentFilter);

            // The loading dialog is created but not shown here. onFlagged and the fetched handlers
            // only ever dismiss it.
            progressDialog = DialogHelper.createLoadingDialog(context);
            clearLists();
            applyDrawables();
            // Starts the cascade. The replies to this call are what let the user pick a sector,
            // which in turn triggers fetchCompanies.
            fetchSectors();
            // Listeners are attached after the first request is sent. Because the reply arrives
            // asynchronously, the user cannot choose before the spinner has data anyway.
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Like loadSectors, the placeholder is added and the adapter attached even when
     * "companyList" is empty. The spinner then offers only the placeholder.
     */
    private void loadCompanies(JSONObject responseBody){
        // The array is read before the lists are replaced, so a missing "companyList" key throws
        // and leaves the previous company lists and adapter untouched.
        try{
            JSONArray jsonArray = responseBody.getJSONArray("companyList");
            companyNames = new ArrayList<>();
            companies = new ArrayList<>();
            // Entries need "company_id" and "companyName". The sort and the placeholder below run
            // whether or not any entry was read.
            if(jsonArray.length() > 0){
                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject companyObject = jsonArray.getJSONObject(i);
                    Tag tag = new Tag();
                    final String companyId = AppUtils.valueOrNA(companyObject.getString("company_id"));
                    final String companyName = AppUtils.valueOrNA(companyObject.getString("companyName"));
                    tag.setCode(companyId);
                    tag.setLabel(companyName);
                    companies.add(tag);
                    companyNames.add(companyName);
                }
            }
            // Same alignment rule as in loadSectors: position p in spCompany maps to
            // companies.get(p - 1).
            Collections.sort(companies, Tag.labelComparator);
            Collections.sort(companyNames, Tag.stringComparator);
            // The placeholder is inserted after sorting, so index 0 always holds the "Select"
            // label and never a company.
            companyNames.add(0,  ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.company));
            companyAdapter = new DropDownAdapter5(context, companyNames);
            binding.spCompany.setAdapter(companyAdapter);
            binding.spCompany.setOnItemSelectedListener(companySpinnerListener);
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Gives each selector button a level icon on the left and a dropdown arrow on the right.
     * edtTopic gets only a left icon, the same one the services button uses.
     */
    private void applyDrawables(){
        binding.btnSector.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_sector), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_company), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
        binding.btnProduct.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_products), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
        binding.btnServices.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_services), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
        binding.edtTopic.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_services), null, null, null);
    }

    /**
     * Same flow as loadCompanies, for "productList", with entries read from "product_id" and
     * "productName". The fresh adapter is attached to spProduct with productSpinnerListener.
     */
    private void loadProducts(JSONObject responseBody){
        try{
            // Read before productNames and products are replaced, so a missing key keeps the old
            // product data.
            JSONArray jsonArray = responseBody.getJSONArray("productList");
            productNames = new ArrayList<>();
            products = new ArrayList<>();
            if(jsonArray.length() > 0){
                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject productObject = jsonArray.getJSONObject(i);
                    Tag tag = new Tag();
                    final String productId = AppUtils.valueOrNA(productObject.getString("product_id"));
                    final String productName = AppUtils.valueOrNA(productObject.getString("productName"));
                    tag.setCode(productId);
                    tag.setLabel(productName);
                    products.add(tag);
                    productNames.add(productName);
                }
            }
            // Keeps products and productNames in the same label order, so isActive can map pPos to
            // products.get(pPos - 1).
            Collections.sort(products, Tag.labelComparator);
            Collections.sort(productNames, Tag.stringComparator);
            // Index 0 becomes the product placeholder after sorting, which is the position the
            // spinner listeners treat as "nothing chosen".
            productNames.add(0,  ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.product));
            productAdapter = new DropDownAdapter5(context, productNames);
            binding.spProduct.setAdapter(productAdapter);
            binding.spProduct.setOnItemSelectedListener(productSpinnerListener);
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }
    /**
     * Wires the screen. The switch shows or hides the allocation section. Each button opens its
     * spinner. Each add icon opens showAddDialog with a type code from 1 to 4, which postNewItem
     * maps back to a level.
     */
    private void setListeners(){
        // Only expands or collapses the layout. The spinner selections stay the same either way,
        // so isActive still reports them when the switch is off.
        binding.switchScps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)binding.scpsExpandableLayout.expand();
                else binding.scpsExpandableLayout.collapse();
            }
        });

        // The button opens the spinner's own dropdown through performClick. The chosen item then
        // reaches sectorSpinnerListener, which writes the text back onto this button.
        binding.btnSector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spSector.performClick();
            }
        });

        binding.btnCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spCompany.performClick();
            }
        });

        binding.btnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spProduct.performClick();
            }
        });

        binding.btnServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spServices.performClick();
            }
        });

        // Type code 1 goes through showAddDialog and postNewItem to postSector. The label string
        // doubles as the dialog hint.
        binding.imgAddSector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog(ResourceUtils.getString(R.string.sector),1);
            }
        });

        binding.imgAddCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog(ResourceUtils.getString(R.string.company),2);
            }
        });

        binding.imgAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog(ResourceUtils.getString(R.string.product),3);
            }
        });

        binding.imgAddServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog(ResourceUtils.getString(R.string.service),4);
            }
        });
    }

    /**
     * Same shape as loadSectors: sorted, placeholder at 0, and the adapter attached even when
     * "serviceList" is empty.
     */
    private void loadServices(JSONObject responseBody){
        // Unlike loadCompanies and loadProducts, this clears the lists before reading
        // "serviceList". A missing key therefore leaves serviceNames empty and services null, the
        // case onServicePosted later guards against.
        try{
            JSONArray jsonArray = responseBody.getJSONArray("serviceList");
            serviceNames = new ArrayList<>();
            services = new ArrayList<>();
            // Entries need "service_id" and "serviceName". The name list receives labels in the
            // same order as the Tag list before both are sorted.
            if(jsonArray.length() > 0){
                for(int i = 0; i< jsonArray.length(); i++){
                    JSONObject serviceObject = jsonArray.getJSONObject(i);
                    Tag tag = new Tag();
                    final String serviceId = AppUtils.valueOrNA(serviceObject.getString("service_id"));
                    final String serviceName = AppUtils.valueOrNA(serviceObject.getString("serviceName"));
                    tag.setCode(serviceId);
                    tag.setLabel(serviceName);
                    services.add(tag);
                    serviceNames.add(serviceName);
                }
                // Keeps services and serviceNames aligned, so spServices position p maps to
                // services.get(p - 1) in isActive.
                Collections.sort(services, Tag.labelComparator);
                Collections.sort(serviceNames, Tag.stringComparator);
                // The placeholder goes in after sorting so position 0 stays the "nothing chosen"
                // entry for serviceSpinnerListener.
                serviceNames.add(0,  ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                serviceAdapter= new DropDownAdapter5(context,serviceNames);
                binding.spServices.setAdapter(serviceAdapter);
                binding.spServices.setOnItemSelectedListener(serviceSpinnerListener);
            }
            else {
                serviceNames.add(0,  ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                serviceAdapter= new DropDownAdapter5(context,serviceNames);
                binding.spServices.setAdapter(serviceAdapter);
                binding.spServices.setOnItemSelectedListener(serviceSpinnerListener);
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Single entry point for every WebServiceCaller reply. requestId selects the handler: 54 to 57
     * are the list fetches, and 58 to 61 are the inserts. On error, or for an id not listed, it
     * only dismisses the progress dialog.
     */
    @Override
    public void onFlagged(boolean isError, Object data, int requestId) {
        try {
            // data is cast to JSONObject without a check. A reply of any other type throws
            // ClassCastException, which the outer catch logs.
            if (!isError) {
                JSONObject responseBody = (JSONObject) data;
                // Built on every successful reply but shown only when an insert reply lacks a
                // "status" key.
                AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context,
                        null,  ResourceUtils.getString(R.string.something_wrong),true,null);
                // Every branch dismisses the progress dialog after its handler, so the dialog
                // closes even when the handler returns early.
                switch (requestId) {
                    case 54:
                        onSectorsFetched(responseBody);
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    case 55:
                        onCompaniesFetched(responseBody);
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    case 56:
                        onProductsFetched(responseBody);
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    case 57:
                        onServicesFetched(responseBody);
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    // Insert replies without "status" count as failures and show the generic error
                    // sheet. Replies with it go to onSectorPosted, which checks the status value
                    // itself.
                    case 58:
                        if(responseBody.has("status")) onSectorPosted(responseBody);
                        else alertBottomSheet.show();
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    case 59:
                        if(responseBody.has("status")) onCompanyPosted(responseBody);
                        else alertBottomSheet.show();
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    case 60:
                        if(responseBody.has("status")) onProductPosted(responseBody);
                        else alertBottomSheet.show();
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                    case 61:
                        if(responseBody.has("status")) onServicePosted(responseBody);
                        else alertBottomSheet.show();
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        break;
                }
            } else {
               // An error reply only closes the loading dialog. The spinners keep their previous
               // lists and no message is shown.
               if(progressDialog.isShowing())progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Loads sectors whenever "status" is present, whatever its value. The company, product and
     * service handlers load only on the "PIBMSUCESS" status.
     */
    private void onSectorsFetched(JSONObject responseBody){
        try{
            if(responseBody.has("status")){
                // The null test comes after has() has already been called on responseBody, so it
                // cannot catch a null reply. A JSONObject with keys always has a length above
                // zero.
                if(responseBody!=null && responseBody.length()>0) loadSectors(responseBody);
                if(progressDialog != null && progressDialog.isShowing())progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Loads companies only when "status" equals "PIBMSUCESS", ignoring case. Any other value just
     * closes the progress dialog and leaves the old company list in the spinner.
     */
    private void onCompaniesFetched(JSONObject responseBody){
        try{
            if(responseBody.has("status")){
                // The literal comes first in the comparison, so getString returning an odd value
                // cannot throw here. A missing "status" key never gets this far.
                if("PIBMSUCESS".equalsIgnoreCase(responseBody.getString("status")))
                    loadCompanies(responseBody);
                else{
                    if(progressDialog != null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Same gate as onCompaniesFetched. On success loadProducts rebuilds spProduct, and otherwise
     * the previous product list stays.
     */
    private void onProductsFetched(JSONObject responseBody){
        try{
            if(responseBody.has("status")){
                if("PIBMSUCESS".equalsIgnoreCase(responseBody.getString("status")))
                    loadProducts(responseBody);
                else{
                    if(progressDialog !=null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Same gate as onCompaniesFetched. On success loadServices rebuilds spServices, and otherwise
     * the previous service list stays.
     */
    private void onServicesFetched(JSONObject responseBody){
        try{
            if(responseBody.has("status")){
                if("PIBMSUCESS".equalsIgnoreCase(responseBody.getString("status")))
                    loadServices(responseBody);
                else{
                    if(progressDialog !=null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Handles the insert reply. A non-empty "LastInsertedId" means the new sector was created: it
     * is merged into both lists, selected, and used to fetch companies. An empty id shows the
     * duplicate message and resets the spinner to the placeholder.
     */
    private void onSectorPosted(JSONObject responseBody){
        try{
            // The message is set later per branch. A non-success status shows nothing and only
            // closes the progress dialog.
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context,
                    null,  null,true,null);
            if(responseBody.has("status")){
                String status = responseBody.getString("status");
                // Read before the status check, so a success reply without "LastInsertedId" throws
                // and the catch skips the whole update.
                String insert_id = responseBody.getString("LastInsertedId");
                if("PIBMSUCESS".equalsIgnoreCase(status) ){
                    if(!insert_id.isEmpty()){
                        Tag tag = new Tag();
                        tag.setCode(insert_id);
                        tag.setLabel(binding.btnSector.getText().toString());
                        // sectors must already exist from loadSectors, since a null list here
                        // throws and the catch drops the whole merge.
                        sectors.add(tag);
                        sectorNames.add(binding.btnSector.getText().toString());
                        // The placeholder is taken out before sorting and put back after, so it
                        // stays at index 0. For example, ["Select Sector","Agri","Health"] plus
                        // "Bio" becomes ["Agri","Health","Bio"], which sorts to
                        // ["Agri","Bio","Health"] and then gets the placeholder back at the front.
                        sectorNames.remove(0);
                        Collections.sort(sectorNames, Tag.stringComparator);
                        Collections.sort(sectors,Tag.labelComparator);
                        sectorNames.add(0, ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.sector));
                        alertBottomSheet.setMessage(ResourceUtils.getString(R.string.sector) + " " +  ResourceUtils.getString(R.string.added_successfully));
                        alertBottomSheet.show();
                        // The new list is pushed into the existing adapter. If loadSectors never
                        // built one, the spinner is not refreshed, though the lists are.
                        if(sectorAdapter!=null) sectorAdapter.setItems(sectorNames);
                        // indexOf finds the label placed on the button by postNewItem; in the
                        // example above "Bio" is at 2. If two sectors share a label, indexOf
                        // returns the first one.
                        binding.spSector.setSelection(sectorNames.indexOf(binding.btnSector.getText().toString()));
                        // Set directly from the insert id, so fetchCompanies can run even before
                        // any spinner callback updates sectorId.
                        sectorId = insert_id;
                        fetchCompanies();
                    }else{
                        // duplicate_scps is a format string that takes the level name twice.
                        alertBottomSheet.setMessage(getResources().getString(R.string.duplicate_scps,ResourceUtils.getString(R.string.sector),ResourceUtils.getString(R.string.sector)));
                        alertBottomSheet.show();
                        // Returning to position 0 may fire sectorSpinnerListener, which clears the
                        // lower levels that already have adapters.
                        binding.spSector.setSelection(0);
                        // After the reset the button shows the placeholder text, not the plain
                        // level name that sectorSpinnerListener writes for position 0.
                        binding.btnSector.setText(sectorNames.get(0));

                    }
                }
                else{
                    if(progressDialog !=null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Same flow as onSectorPosted for companies. On success it stores companyId from
     * "LastInsertedId" and calls fetchProducts, so the new company's (likely empty) product list
     * replaces the old one.
     */
    private void onCompanyPosted(JSONObject responseBody){
        try{
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context,
                    null,  null,true,null);
            if(responseBody.has("status")){
                String status = responseBody.getString("status");
                String insert_id = responseBody.getString("LastInsertedId");
                if("PIBMSUCESS".equalsIgnoreCase(status) ){
                    // An empty insert id means no row was created. The duplicate branch resets
                    // spCompany and its button to the placeholder.
                    if(!insert_id.isEmpty()){
                        Tag tag = new Tag();
                        tag.setCode(insert_id);
                        tag.setLabel(binding.btnCompany.getText().toString());
                        companies.add(tag);
                        companyNames.add(binding.btnCompany.getText().toString());
                        companyNames.remove(0);
                        Collections.sort(companyNames, Tag.stringComparator);
                        Collections.sort(companies, Tag.labelComparator);
                        companyNames.add(0, ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.company));
                        alertBottomSheet.setMessage(ResourceUtils.getString(R.string.company) + " " +  ResourceUtils.getString(R.string.added_successfully));
                        alertBottomSheet.show();
                        if(companyAdapter!=null) companyAdapter.setItems(companyNames);
                        // Selects the new company by its label from btnCompany. The spinner
                        // callback may then set companyId again from companies, to the same code
                        // if the labels are unique.
                        binding.spCompany.setSelection(companyNames.indexOf(binding.btnCompany.getText().toString()));
                        companyId = insert_id;
                        fetchProducts();
                    }else{
                        alertBottomSheet.setMessage(getResources().getString(R.string.duplicate_scps,ResourceUtils.getString(R.string.company),ResourceUtils.getString(R.string.company)));
                        alertBottomSheet.show();
                        binding.spCompany.setSelection(0);
                        binding.btnCompany.setText(companyNames.get(0));
                    }
                }
                else{
                    if(progressDialog !=null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Same merge as onSectorPosted for products, but no product id is stored anywhere. Success
     * moves on to fetchServices.
     */
    private void onProductPosted(JSONObject responseBody){
        try{
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context,
                    null,  null,true,null);
            if(responseBody.has("status")){
                String status = responseBody.getString("status");
                String insert_id = responseBody.getString("LastInsertedId");
                if("PIBMSUCESS".equalsIgnoreCase(status) ){
                    if(!insert_id.isEmpty()){
                        Tag tag = new Tag();
                        tag.setCode(insert_id);
                        tag.setLabel(binding.btnProduct.getText().toString());
                        products.add(tag);
                        productNames.add(binding.btnProduct.getText().toString());
                        productNames.remove(0);
                        Collections.sort(productNames, Tag.stringComparator);
                        Collections.sort(products, Tag.labelComparator);
                        productNames.add(0, ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.product));
                        alertBottomSheet.setMessage(ResourceUtils.getString(R.string.product) + " " +  ResourceUtils.getString(R.string.added_successfully));
                        alertBottomSheet.show();
                        if(productAdapter!=null) productAdapter.setItems(productNames);
                        // Like the other levels, selection depends on the product label on the
                        // button still matching the name that was posted.
                        binding.spProduct.setSelection(productNames.indexOf(binding.btnProduct.getText().toString()));
                        // Services are refetched by campus only, so this reloads the same service
                        // set, now with any new entries.
                        fetchServices();
                    }else{
                        alertBottomSheet.setMessage(getResources().getString(R.string.duplicate_scps,ResourceUtils.getString(R.string.product),ResourceUtils.getString(R.string.product)));
                        alertBottomSheet.show();
                        binding.spProduct.setSelection(0);
                        binding.btnProduct.setText(productNames.get(0));

                    }
                }
                else{
                    if(progressDialog !=null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Unlike the other insert handlers, this one covers a services level that was never loaded. It
     * creates the Tag list, the placeholder and the adapter when they are missing, so the first
     * service added on an empty screen still shows up.
     */
    private void onServicePosted(JSONObject responseBody){
        try{
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context,
                    null,  null,true,null);
            if(responseBody.has("status")){
                // "LastInsertedId" is read only after the status matches, so a failure reply
                // without that key does not throw.
                if("PIBMSUCESS".equalsIgnoreCase(responseBody.getString("status"))){
                    String insert_id = responseBody.getString("LastInsertedId");
                    if(!insert_id.isEmpty()){
                        Tag tag = new Tag();
                        tag.setCode(insert_id);
                        tag.setLabel(binding.btnServices.getText().toString());
                        if(services == null) services = new ArrayList<>();
                        services.add(tag);
                        // Adding the placeholder to an empty list makes the remove(0) below drop
                        // the placeholder and not the new name. Without it, ["Bio"] would become
                        // [] and the new entry would be lost.
                        if(serviceNames.isEmpty()) serviceNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                        serviceNames.add(binding.btnServices.getText().toString());
                        // From here the list is re-sorted and the placeholder re-added, as in
                        // onSectorPosted. Unlike the other levels, the new service is not selected
                        // afterwards.
                        serviceNames.remove(0);
                        Collections.sort(serviceNames, Tag.stringComparator);
                        Collections.sort(services,Tag.labelComparator);
                        serviceNames.add(0, ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                        alertBottomSheet.setMessage(ResourceUtils.getString(R.string.service) + " " +  ResourceUtils.getString(R.string.added_successfully));
                        alertBottomSheet.show();
                        // An existing adapter just takes the new items. Otherwise a new one is
                        // built and wired to serviceSpinnerListener, as loadServices would do.
                        if(serviceAdapter!=null) serviceAdapter.setItems(serviceNames);
                        else {
                            serviceAdapter = new DropDownAdapter5(context, serviceNames);
                            binding.spServices.setAdapter(serviceAdapter);
                            binding.spServices.setOnItemSelectedListener(serviceSpinnerListener);
                        }
                    }
                    else{
                        alertBottomSheet.setMessage(getResources().getString(R.string.duplicate_scps,ResourceUtils.getString(R.string.service),ResourceUtils.getString(R.string.service)));
                        alertBottomSheet.show();
                        binding.spServices.setSelection(0);
                        binding.btnServices.setText(serviceNames.get(0));
                    }
                }
                else {
                    if(progressDialog !=null && progressDialog.isShowing())progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Reads the four spinner positions and the topic text, then hands them to the host through
     * onFiveStrings in the order sector, product, company, topic, service. That order differs from
     * the order of the spinners on screen. It returns false in every case, so the result travels
     * only through the listener.
     */
    @Override
    public boolean isActive() {
        // An unselected level stays an empty string, which is what the host receives for any
        // spinner left on its placeholder.
        String sector_id = "",company_id="",product_id="",serviceId="";
        int sPos = binding.spSector.getSelectedItemPosition();
        int cPos = binding.spCompany.getSelectedItemPosition();
        int pPos = binding.spProduct.getSelectedItemPosition();
        int sePos = binding.spServices.getSelectedItemPosition();
        // spinner position 0 is the "Select ..." placeholder
        if(sPos>0) sector_id = sectors.get(sPos-1).getCode();
        // These lookups need each Tag list to be aligned with the spinner's current name list. A
        // list refilled without the matching adapter update would map the position to the wrong
        // code.
        if(cPos>0) company_id = companies.get(cPos-1).getCode();
        if(pPos>0) product_id = products.get(pPos-1).getCode();
        if(sePos>0) serviceId = services.get(sePos-1).getCode();
        String topic= "";
        topic = binding.edtTopic.getText().toString();
        // edtTopic's text is passed as typed, not trimmed. An empty topic arrives as an empty
        // string.
        listener.onFiveStrings(sector_id,product_id,company_id,topic,serviceId);
        return false;
    }

    /**
     * Each adapter stays null until its load method or onServicePosted builds it. The spinner
     * listeners test for null to see whether a level was ever loaded.
     */
    DropDownAdapter5 sectorAdapter;
    /**
     * Position 0 clears every lower level that has an adapter. Any other position stores sectorId
     * and fetches that sector's companies. Either way the button shows the choice.
     */
    AdapterView.OnItemSelectedListener sectorSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            String data = "";
            // Choosing the placeholder resets company, product and service to a list holding only
            // their placeholder. sectorId keeps its last value.
            if(position==0){
                data = ResourceUtils.getString(R.string.sector);
                // Only levels whose adapter exists are reset. A level that has never loaded has
                // nothing on screen to clear.
                if(companyAdapter!=null){
                    binding.btnCompany.setText(ResourceUtils.getString(R.string.company));
                    binding.spCompany.setSelection(0);
                    companyNames = new ArrayList<>();
                    companyNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.company));
                    companyAdapter.setItems(companyNames);
                }
                if(productAdapter!=null){
                    binding.btnProduct.setText(ResourceUtils.getString(R.string.product));
                    binding.spProduct.setSelection(0);
                    productNames = new ArrayList<>();
                    productNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.product));
                    productAdapter.setItems(productNames);
                }
                if(serviceAdapter!=null){
                    binding.btnServices.setText(ResourceUtils.getString(R.string.service));
                    binding.spServices.setSelection(0);
                    serviceNames = new ArrayList<>();
                    serviceNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                    serviceAdapter.setItems(serviceNames);
                }
            }else{
                // sectorNames includes the placeholder, so the same position indexes it directly
                // but indexes sectors at position - 1.
                data = sectorNames.get(position);
                sectorId = sectors.get(position-1).getCode();
                // Each real selection, including reselection, sends a new company request. The
                // reply replaces the company list and resets that spinner's adapter.
                fetchCompanies();
            }
            // For position 0 the button shows the plain level name. For others it shows the chosen
            // label.
            binding.btnSector.setText(data);
            binding.spSector.setSelection(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Built by loadCompanies. Both sectorSpinnerListener and onCompanyPosted update it in place
     * with setItems.
     */
    DropDownAdapter5 companyAdapter;
    /**
     * Mirrors the sector listener one level down. Position 0 clears products and services, and any
     * other position stores companyId from companies.get(position - 1) and fetches products.
     */
    AdapterView.OnItemSelectedListener companySpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            String data = "";
            // Choosing the placeholder leaves companyId as it was. Only the lower spinners and
            // their name lists are emptied.
            if(position==0){
                data = ResourceUtils.getString(R.string.company);
                if(productAdapter!=null){
                    binding.btnProduct.setText(ResourceUtils.getString(R.string.product));
                    binding.spProduct.setSelection(0);
                    productNames = new ArrayList<>();
                    productNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.product));
                    productAdapter.setItems(productNames);
                }
                if(serviceAdapter!=null){
                    binding.btnServices.setText(ResourceUtils.getString(R.string.service));
                    binding.spServices.setSelection(0);
                    serviceNames = new ArrayList<>();
                    serviceNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                    serviceAdapter.setItems(serviceNames);
                }
            }
            else {
                // Reads from companyNames, which at this point must hold the same list the adapter
                // shows, or the label and the code can disagree.
                data = companyNames.get(position);
                companyId = companies.get(position-1).getCode();
                fetchProducts();
            }
            binding.btnCompany.setText(data);
            binding.spCompany.setSelection(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Built by loadProducts. The sector and company listeners reset it to a placeholder-only list
     * through setItems.
     */
    DropDownAdapter5 productAdapter;
    /**
     * Position 0 clears the service level. Any other position refetches services, and no product
     * code is stored, because isActive reads it from products when needed.
     */
    AdapterView.OnItemSelectedListener productSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            String data = "";
            if(position==0){
                data = ResourceUtils.getString(R.string.product);
                if(serviceAdapter!=null){
                    binding.btnServices.setText(ResourceUtils.getString(R.string.service));
                    binding.spServices.setSelection(0);
                    serviceNames = new ArrayList<>();
                    serviceNames.add(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.service));
                    serviceAdapter.setItems(serviceNames);
                }
            }
            else{
                // The name comes from productNames directly. Position 1 is the first real product,
                // since 0 is the placeholder.
                data = productNames.get(position);
                fetchServices();
            }
            binding.btnProduct.setText(data);
            binding.spProduct.setSelection(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Built by loadServices or by onServicePosted when services had never loaded.
     */
    DropDownAdapter5 serviceAdapter;
    /**
     * The last level has nothing below it, so the listener only mirrors the choice onto
     * btnServices. isActive resolves the service code later.
     */
    AdapterView.OnItemSelectedListener serviceSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            String data = "";
            if(position==0){
                data = ResourceUtils.getString(R.string.service);
            }else{
                // serviceNames holds the placeholder at 0, so position maps straight to the shown
                // label.
                data = serviceNames.get(position);
            }
            binding.btnServices.setText(data);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Display lists for the four spinners. Each holds the "Select ..." placeholder at index 0
     * followed by labels in the same order as its Tag list. Handlers replace these lists rather
     * than clear them, so the adapter only sees a change through setItems or a new adapter.
     */
    private ArrayList<String> sectorNames = new ArrayList<>(),companyNames=new ArrayList<>(),productNames = new ArrayList<>(),serviceNames=new ArrayList<>();
}
