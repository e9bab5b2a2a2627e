/*
 * Shows an empty-dashboard layout and, once the view exists, starts background batch fetching if
 * none are stored, then requests the campus course list. The fragment is its own network listener.
 * onResponse parses the reply into CourseDetails objects with Gson and passes them to
 * JsonConverter. On each resume it also sends the home title to the host and asks
 * DashBoardActivity for tutorial hint 1.
 */
package com.norlemex.classroom.faculty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.google.gson.Gson
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.DashBoardActivity
import com.norlemex.classroom.database2.BatchRepository
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.CourseDetails
import com.norlemex.classroom.services.FetchBatchService
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.json.JsonConverter
import org.json.JSONArray
import org.json.JSONObject

class NoDashboardFragment:Fragment(), NetworkWrapper.ResponseListener {
    private var attachedContext: Context? = null

    /**
     * If either cast fails (the host is not a StringFlagCallback or not a DashBoardActivity), the
     * error is only printed and super.onResume still runs.
     */
    override fun onResume() {
        try {
            (attachedContext as StringFlagCallback)
                    .onStringFlag(ResourceUtils.getString(R.string.home),false)
            (activity as DashBoardActivity).showTutorialHint(1)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_no_dashboard, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // A no-argument Handler posts to the calling thread's looper. One second later it
            // checks the repository and starts FetchBatchService only when no batches are stored.
            Handler().postDelayed({
                //Start Service Operation
                if ( !BatchRepository().hasBatches())
                ClassRoomAppController.getInstance().startService(
                        Intent(ClassRoomAppController.getInstance(), FetchBatchService::class.java))
            },1000)

            val json:JSONObject = JSONObject()
            json.put("id", 0)
            json.put("course_Name", "BCCA")
            json.put("description", "Bachelors of Commerce in Computer Application")
            json.put("del_Status", "N")
            json.put("app_Status", "APP")
            json.put("code", "BCCA100")

            // Request id 1 and this fragment as listener, so replies arrive in onResponse or
            // onError.
            VolleyNetworkWrapper(1,this)
               .request(Request.Method.GET,"http://api.portal.example/master/dev/api/Course/GetByCampusId/28")

        }catch (e: Exception){
            e.printStackTrace()
            AppLogger.logError(e.message,e)
        }
    }

    override fun onResponse(responseObject: Any,message:String,code:Int) {
        AppLogger.logInfo("Response Object: "+responseObject)
        AppLogger.logInfo("Response Message: "+message)
        // Reads the whole reply as a JSON array of courses through the list type token.
        val list = Gson().fromJson<ArrayList<CourseDetails>>(
                responseObject.toString(),
                BatchListTypeToken().type
        )

        if (list.isNullOrEmpty()) return

        // Element 0 is parsed a second time on its own, through org.json and the single-course
        // token.
        val item = Gson().fromJson<CourseDetails>(
                JSONArray(responseObject.toString()).getJSONObject(0).toString(),
                CourseTypeToken().type
        )
        // Needs at least two courses. A shorter list skips the array conversion.
        if (list.size > 1) JsonConverter.setup.toJsonArray(
               ArrayList(listOf(list[0],list[1]))
        )

        // The earlier return guarantees the list has at least one entry, so index 0 exists here.
        JsonConverter.setup.toJsonObject(list[0])
    }

    /**
     * Failures are only logged, with no retry and no change to the layout.
     */
    override fun onError(responseObject: Any, message: String, code: Int) {
        AppLogger.logInfo("Error Message: "+message)
        AppLogger.logInfo("Response Object: "+responseObject)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
