/*
 * Feeds a navigation drawer's expandable list, taking group rows from the header list and child
 * rows from the map keyed by each header. The list widget asks this adapter for counts and views.
 * getHeader and getChildItem turn positions into items, and the view methods fill recycled or
 * newly inflated rows with a title and an icon. Group rows also show an expand arrow only when the
 * header reports children, plus a notification badge. updateHeaderPosition changes one header in
 * place and redraws the whole list.
 */
package com.norlemex.classroom.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norlemex.classroom.R
import com.norlemex.classroom.model.DrawerMenuItem
import com.norlemex.classroom.utilities.ViewAnimations

class NavMenuAdapter(
	private val context: Context,
	private val listDataHeader: ArrayList<DrawerMenuItem>,
	private val listDataChild: HashMap<DrawerMenuItem, ArrayList<DrawerMenuItem>>
) : BaseExpandableListAdapter() {
	fun getHeader(position: Int): DrawerMenuItem {
		return listDataHeader[position]
	}

	fun getChildItem(groupPosition: Int, childPosition: Int): DrawerMenuItem {
		// The !! throws when the header has no entry in the map, so callers must stay within
		// getChildrenCount, which reports 0 for such headers.
		return listDataChild[listDataHeader[groupPosition]]!![childPosition]
	}

	/**
	 * Writes position into the header found at index, not at position, then refreshes every row;
	 * the write back stores the same object again.
	 */
	fun updateHeaderPosition(position: Int, index: Int) {
		val item = listDataHeader[index]
		item.setPosition(position)
		listDataHeader[index] = item
		notifyDataSetChanged()
	}

	override fun getChild(groupPosition: Int, childPosititon: Int): Any {
		return getChildItem(groupPosition, childPosititon)
	}

	override fun getChildId(groupPosition: Int, childPosition: Int): Long {
		// Ids are just positions, which change whenever the lists change, so hasStableIds returns
		// false.
		return childPosition.toLong()
	}

	@SuppressLint("InflateParams")
	override fun getChildView(
		groupPosition: Int, childPosition: Int, isLastChild: Boolean,
		convertView: View?, parent: ViewGroup
	): View {
		val childText = getChildItem(groupPosition, childPosition).getTitle()
		// A recycled row is reused as it is; its text and icon are then overwritten, so none of
		// its old content stays.
		val child = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
			.inflate(R.layout.nav_menu_child, null)
		val txtListChild = child.findViewById<View>(R.id.lblNavChild) as TextView
		txtListChild.text = childText
		val imageView = child.findViewById<View>(R.id.imgNavChild) as ImageView
		imageView.setImageResource(getChildItem(groupPosition, childPosition).getIconRes())
		return child
	}

	override fun getChildrenCount(groupPosition: Int): Int {
		return listDataChild[listDataHeader[groupPosition]]?.size ?: 0
	}

	override fun getGroup(groupPosition: Int): Any {
		return getHeader(groupPosition)
	}

	override fun getGroupCount(): Int {
		return listDataHeader.size
	}

	override fun getGroupId(groupPosition: Int): Long {
		return groupPosition.toLong()
	}

	@SuppressLint("InflateParams")
	override fun getGroupView(
		groupPosition: Int, isExpanded: Boolean, convertView: View?,
		parent: ViewGroup
	): View {
		val headerText = getHeader(groupPosition).getTitle()
		val hasChildren = getHeader(groupPosition).hasChildren()
		var header = convertView
		if (header == null) {
			header = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.nav_menu_header, null)
		}
		val lblListHeader = header!!.findViewById<View>(R.id.lblNavHeader) as TextView
		lblListHeader.text = headerText
		val logo = header.findViewById<View>(R.id.imgNavHeader) as ImageView
		logo.setImageResource(getHeader(groupPosition).getIconRes())
		val imgNavArrow = header.findViewById<View>(R.id.imgNavArrow) as ImageView
		// Arrow and badge visibility are set in both branches, because a recycled header may come
		// from a row in the other state.
		if (hasChildren) {
			imgNavArrow.visibility = View.VISIBLE
			if (isExpanded) {
				// The angle follows the expanded state: 0 when expanded and 180 when collapsed,
				// both with the same 400 argument.
				ViewAnimations.rotateView(imgNavArrow, 0, 400)
			} else {
				ViewAnimations.rotateView(imgNavArrow, 180, 400)
			}
		} else {
			imgNavArrow.visibility = View.GONE
		}
		val count = getHeader(groupPosition).getNotificationCount()
		val tvNotificationCount = header.findViewById<View>(R.id.tvNotificationCount) as TextView
		// The badge shows the count, and only when it is above 0.
		if (count > 0) {
			tvNotificationCount.text = count.toString()
			tvNotificationCount.visibility = View.VISIBLE
		} else {
			tvNotificationCount.visibility = View.GONE
		}
		return header
	}

	override fun hasStableIds(): Boolean {
		return false
	}

	override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
		return true
	}
}
