/*
 * Shows an editable list of committee name and role pairs in a RecyclerView, and writes each
 * keystroke back into the Specialization item its row is bound to. Binding stores the item
 * position as a tag on each row's fields and buttons, and the click handler and text watchers read
 * that tag to find their item. The add button appends a new item only when the current one has
 * both fields filled in, and the remove button deletes the tagged item. lastHolder tracks the
 * holder bound to the last position and is used for the shake feedback and during removal.
 * getItems hands back the live list, edits included.
 */
package com.norlemex.classroom.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.CommitteeRoleBinding
import com.norlemex.classroom.entities.Specialization
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.NetworkUtils
import com.norlemex.classroom.utilities.ViewAnimations

@SuppressLint("NotifyDataSetChanged")
class SpecializationAdapter(
	private val context: Context,
	private var specializationList: ArrayList<Specialization>, private val hideActions: Boolean
) : RecyclerView.Adapter<SpecializationAdapter.SpecializationViewHolder>()
{
	/**
	 * Set whenever the last position is bound and null until then; the click handlers use !! on
	 * it, so they rely on the last row having been bound.
	 */
	private var lastHolder: SpecializationViewHolder? = null

	private fun moveCursorToEnd(text: EditText) {
		text.setSelection(text.text.length)
	}

	override fun getItemCount()
		: Int
	{
		return specializationList.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
		: SpecializationViewHolder
	{
		val itemView = LayoutInflater.from(parent.context)
			.inflate(R.layout.card_add_area_of_specialization, parent, false) as View
		return SpecializationViewHolder(itemView)
	}

	override fun onBindViewHolder(holder: SpecializationViewHolder, position: Int)
	{
		bindSpecialization(holder, position)
	}

	private fun bindSpecialization(holder: SpecializationViewHolder, position: Int) {
		val specialization = specializationList[position]
		// With hideActions both buttons are hidden. With several items every row can be removed
		// and only the last row can add. With a single item it cannot be removed but it can add.
		if (hideActions) {
			holder.getSpecializationBinding().ivRemove.visibility = View.GONE
			holder.getSpecializationBinding().ivAddMore.visibility = View.GONE
		} else if (specializationList.size > 1) {
			if (specializationList.size - 1 == position) {
				holder.getSpecializationBinding().ivAddMore.visibility = View.VISIBLE
			} else {
				holder.getSpecializationBinding().ivAddMore.visibility = View.GONE
			}
			holder.getSpecializationBinding().ivRemove.visibility = View.VISIBLE
		} else {
			holder.getSpecializationBinding().ivRemove.visibility = View.GONE
			holder.getSpecializationBinding().ivAddMore.visibility = View.VISIBLE
		}
		// The tags must be set before the setText calls below, because setText fires the text
		// watchers, and they read the tag to choose which item to write.
		holder.getSpecializationBinding().etCommitteeName.tag = position
		holder.getSpecializationBinding().etRoleType.tag = position
		holder.getSpecializationBinding().ivRemove.tag = position
		holder.getSpecializationBinding().ivAddMore.tag = position
		holder.getSpecializationBinding().etCommitteeName.setText(specialization.getCommitteeName())
		holder.getSpecializationBinding().etRoleType.setText(specialization.getRoleType())
		// For example, with 3 items, binding position 2 records this holder.
		if (getItemCount() - 1 == position) {
			lastHolder = holder
		}
		moveCursorToEnd(holder.getSpecializationBinding().etCommitteeName)
	}

	fun getItems(): ArrayList<Specialization> {
		return specializationList
	}

	inner class SpecializationViewHolder(itemView: View)
		: RecyclerView.ViewHolder(itemView), View.OnClickListener
	{
		// The card layout must carry data binding, otherwise the !! throws here.
		private var binding: CommitteeRoleBinding? = DataBindingUtil.bind<CommitteeRoleBinding>(itemView)!!
		fun getSpecializationBinding(): CommitteeRoleBinding {
			return binding!!
		}

		override fun onClick(v: View?) {
			if (v != null) when (v.id) {
			R.id.ivAddMore -> {
				val pos = v.tag as Int
				val specialization = specializationList[pos].getCommitteeName()
				val role = specializationList!![pos].getRoleType()
				// A blank committee name shakes the committee field; otherwise a blank role shakes
				// the role field. The shake plays on lastHolder, not on the clicked row.
				if (TextUtils.isEmpty(specialization) || TextUtils.isEmpty(role)
				) {
					if (TextUtils.isEmpty(specialization))
					{
						lastHolder!!.getSpecializationBinding().inputLayoutCommittee.startAnimation(ViewAnimations.createShakeAnimation())
					}
					else
					{
						lastHolder!!.getSpecializationBinding().inputLayoutRoleType.startAnimation(ViewAnimations.createShakeAnimation())
					}
				}
				else
				{
					// The new item gets only the user reference, IP address and creation time; its
					// name and role stay unset until the user types them.
					val teams = Specialization()
					val user = UserDao().getUser()
					teams.setUserRefId(user.userRefId)
					teams.setIpAddress(NetworkUtils.getLocalIpAddress())
					teams.setCreatedDate(TimeStamps.currentDateTime())
					specializationList!!.add(teams)
					// The previous last row is rebound so its add button is hidden. For example,
					// going from 3 to 4 items inserts index 3 and rebinds index 2.
					notifyItemInserted(specializationList!!.size - 1)
					notifyItemChanged(specializationList!!.size - 2)
				}
			}

			R.id.ivRemove -> {
				val tag = v.tag as Int
				specializationList!!.removeAt(tag)
				// After removal, tag equals the new count only when the last item was removed. For
				// example, removing index 0 of 3 leaves a count of 2, so 0 != 2 and the copy runs.
				if (tag != getItemCount())
				{
					// Copy the last bound row's input into the new last item
					specializationList!![getItemCount() - 1].setCommitteeName(lastHolder!!.getSpecializationBinding().etCommitteeName.text.toString())
					specializationList!![getItemCount() - 1].setRoleType(lastHolder!!.getSpecializationBinding().etRoleType.text.toString())
				}
				// A full refresh rebinds every row, so the position tags and button visibility
				// match the shifted list.
				notifyDataSetChanged()
			}

			else -> {
			}
		}
		}

		// Listeners are attached once per holder, not on each bind, so they read the current tag
		// each time instead of holding on to a fixed position.
		init {
			binding!!.ivAddMore.setOnClickListener(this)
			binding!!.ivRemove.setOnClickListener(this)
			binding!!.etCommitteeName.addTextChangedListener(ItemTextWatcher(binding!!.etCommitteeName))
			binding!!.etRoleType.addTextChangedListener(ItemTextWatcher(binding!!.etRoleType))
		}

		inner class ItemTextWatcher(private val editText: EditText)
			: TextWatcher
		{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				val position = editText.tag as Int
				// Empty text is stored as an empty string and non-empty text as typed; the edit
				// text's id decides which field of the item is written.
				if (!TextUtils.isEmpty(s.toString()))
				{
					if (editText.id == R.id.etCommitteeName)
					{
						this@SpecializationAdapter.specializationList!![position].setCommitteeName(s.toString())
					}
					else
					{
						this@SpecializationAdapter.specializationList!![position].setRoleType(s.toString())
					}
				}
				else if (editText.id == R.id.etCommitteeName)
				{
					this@SpecializationAdapter.specializationList!![position].setCommitteeName("")
				}
				else
				{
					this@SpecializationAdapter.specializationList!![position].setRoleType("")
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		}
	}
}
