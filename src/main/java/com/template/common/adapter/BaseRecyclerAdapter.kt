/*
 * A RecyclerView adapter base where subclasses supply only a layout and a bind step. updateData
 * replaces the whole list and rebinds everything, and each bind attaches a click handler to the
 * holder's itemView.
 */
package com.template.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var datas: MutableList<T> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    abstract fun getLayoutId(): Int

    abstract fun bindData(view: View, data: T)

    fun updateData(list: List<T>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // the next updateData.
        datas = list.toMutableList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindData(holder.itemView, datas[position])
        // The position is read when the row is clicked, not captured at bind, so it follows rows
        // that moved after binding.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.adapterPosition) }
    }
}
