/*
 * Shows one category panel out of a fixed set inside a shared layout, and turns the text labels in
 * those panels into navigation triggers. A caller builds the fragment through getInstance, which
 * stores a type string in the arguments bundle. initView later reads that string and makes the
 * matching LinearLayout visible. setListener attaches a click handler to every label TextView in
 * every panel, and each handler passes a fixed route path plus the label's current text to
 * ARouterUtil. Both methods look views up through requireView, so they need the layout to be
 * inflated before they run.
 */
package com.syrifen.template.ui.classify

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.base.BaseFragment
import com.template.user.utils.ARouterUtil

/**
 * Holds no fields of its own; all per-instance state lives in the arguments bundle under the key
 * "type", and Android keeps fragment arguments when it recreates the fragment.
 */
class ClassifyChildFragment : BaseFragment() {

    /**
     * Every panel and label id used below must exist in this layout, because a missing id makes
     * findViewById return null and the following property access or setOnClickListener call throws
     * a NullPointerException.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_child
    }

    /**
     * Lookups go through requireView(), which throws IllegalStateException if the fragment has no
     * view at the moment this runs.
     */
    override fun initView(view: View) {
        // arguments!! throws a NullPointerException if the fragment was created without
        // getInstance and never given a bundle. The type is matched by exact string equality
        // against eight literals. The when has no else branch, so a null or unmatched value
        // changes no visibility and every panel keeps its XML default. Only one panel is made
        // visible per call, and nothing here hides the others. For example, getInstance called
        // with the first literal leaves the code touching only llJingSai.
        when (arguments!!.getString("type")) {
            "必备钓具" -> requireView().findViewById<LinearLayout>(R.id.llJingSai).visibility =
                View.VISIBLE
            "捕捞工具" -> requireView().findViewById<LinearLayout>(R.id.llKangTi).visibility =
                View.VISIBLE
            "浮漂配件" -> requireView().findViewById<LinearLayout>(R.id.llChangGuan).visibility =
                View.VISIBLE
            "照明工具" -> requireView().findViewById<LinearLayout>(R.id.llHuJu).visibility =
                View.VISIBLE
            "线组配件" -> requireView().findViewById<LinearLayout>(R.id.llXiaoTi).visibility =
                View.VISIBLE
            "鱼竿配件" -> requireView().findViewById<LinearLayout>(R.id.llJianShen).visibility =
                View.VISIBLE
            "鱼钩配件" -> requireView().findViewById<LinearLayout>(R.id.llXiuXian).visibility =
                View.VISIBLE
            "其他工具" -> requireView().findViewById<LinearLayout>(R.id.llFuShi).visibility =
                View.VISIBLE

        }
    }

    companion object {
        /**
         * Pairs construction with the arguments bundle; the type passed here must equal one of the
         * literals in initView character for character, or no panel is switched on.
         */
        fun getInstance(type: String): ClassifyChildFragment {
            val fragment = ClassifyChildFragment()

            // The bundle is attached right after construction, before the fragment is added
            // anywhere, because Fragment.setArguments throws once the fragment's state has been
            // saved. An empty or unknown string is stored as it is and simply matches no branch
            // later.
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Keeps whatever the base implementation does, then wires every label in all panels, not just
     * the panel initView made visible. Labels inside a panel that is not visible get handlers too,
     * but they receive no touches while hidden.
     */
    override fun setListener() {
        super.setListener()

        // Each handler looks its TextView up again and reads the text at click time instead of
        // capturing it at registration. If a label's text changes after setListener runs, a tap
        // sends the newer text.
        requireView().findViewById<TextView>(R.id.tvJingSai1).setOnClickListener {
            // Every handler in this method uses the same route path, so the tapped label's text,
            // converted with toString(), is the only thing that tells one destination from
            // another.
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJingSai1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJingSai2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJingSai2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJingSai3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJingSai3).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJingSai4).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJingSai4).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJingSai5).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJingSai5).text.toString()
            )
        }
        // The tvJianShen1 to tvJianShen5 labels: five handlers with the same shape as the
        // tvJingSai ones, each sending its own text.
        requireView().findViewById<TextView>(R.id.tvJianShen1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJianShen1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJianShen2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJianShen2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJianShen3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJianShen3).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJianShen4).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJianShen4).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvJianShen5).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvJianShen5).text.toString()
            )
        }
        // The tvXiuXian1 to tvXiuXian3 labels, three more handlers of the same form.
        requireView().findViewById<TextView>(R.id.tvXiuXian1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiuXian1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiuXian2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiuXian2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiuXian3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiuXian3).text.toString()
            )
        }
        // The tvXiaoTi1 to tvXiaoTi6 labels, six handlers; like the others, each needs its id to
        // be present in the layout, or setListener throws here.
        requireView().findViewById<TextView>(R.id.tvXiaoTi1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiaoTi1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiaoTi2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiaoTi2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiaoTi3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiaoTi3).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiaoTi4).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiaoTi4).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiaoTi5).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiaoTi5).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvXiaoTi6).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvXiaoTi6).text.toString()
            )
        }
        // The tvChangGuan1 to tvChangGuan3 labels, three handlers.
        requireView().findViewById<TextView>(R.id.tvChangGuan1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvChangGuan1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvChangGuan2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvChangGuan2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvChangGuan3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvChangGuan3).text.toString()
            )
        }
        // The tvKangTi1 to tvKangTi4 labels, four handlers.
        requireView().findViewById<TextView>(R.id.tvKangTi1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvKangTi1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvKangTi2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvKangTi2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvKangTi3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvKangTi3).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvKangTi4).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvKangTi4).text.toString()
            )
        }
        // The tvHuJu1 to tvHuJu4 labels, four handlers.
        requireView().findViewById<TextView>(R.id.tvHuJu1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvHuJu1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvHuJu2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvHuJu2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvHuJu3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvHuJu3).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvHuJu4).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvHuJu4).text.toString()
            )
        }
        // The tvFuShi1 to tvFuShi7 labels, seven handlers, the largest group. Across all groups
        // this method registers thirty-seven handlers.
        requireView().findViewById<TextView>(R.id.tvFuShi1).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi1).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvFuShi2).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi2).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvFuShi3).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi3).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvFuShi4).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi4).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvFuShi5).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi5).text.toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tvFuShi6).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi6).text.toString()
            )
        }
        // This is the last label wired. Adding a label needs both a new id in the layout and a new
        // block here. If an id is removed from the layout but its block stays, setListener throws
        // at that lookup, and every label after it stays unwired.
        requireView().findViewById<TextView>(R.id.tvFuShi7).setOnClickListener {
            ARouterUtil.toContainerActivity2(
                "/app/ProductChildFragment",
                requireView().findViewById<TextView>(R.id.tvFuShi7).text.toString()
            )
        }


    }


}
