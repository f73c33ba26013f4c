/*
 * Shows a bottom, full-width dialog that pairs a prompt (a title and two paragraphs) with a saved
 * shipping address, and offers two buttons. initView binds the views and wires the buttons. The
 * extra constructor stores the address and prompt and then fills the views through initData, so
 * the views must already be bound when that constructor runs. Confirm only records an analytics
 * event and closes the dialog. Change-address closes the dialog and then hands off to the listener
 * set through setListener.
 */
package com.pelsavia.app.services.widget.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.pelsavia.app.api.output.AddressOutput
import com.pelsavia.app.api.output.PromtOutput
import com.pelsavia.app.base.widget.dialog.BaseDialog
import com.pelsavia.app.services.R
import com.pelsavia.app.services.enums.AnalyseSPMEnums
import com.pelsavia.app.services.manager.AnalyseManager

import java.util.HashMap

class RegionDifferenceDialog constructor(@get:JvmName("getContext_2") val activity: Activity?, var gravity: Int = Gravity.BOTTOM) :
    BaseDialog(activity, gravity) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvTips: TextView? = null
    private var tvName: TextView? = null
    private var tvPhone: TextView? = null
    private var tvAddress: TextView? = null
    private var tvCity: TextView? = null
    private var tvZipCode: TextView? = null
    private var tvChangeAddress: TextView? = null
    private var tvConfirm: TextView? = null

    private var addressVo: AddressOutput? = null
    private var promtOutput: PromtOutput? = null

    private var listener: RegionDialogListener? = null

    /**
     * Full width is applied first, and initData runs last because it reads both stored fields.
     */
    constructor(activity: Activity?, addressVo: AddressOutput?, promtOutput: PromtOutput?) : this(activity) {
        this.setFullWidthScreen()
        this.addressVo = addressVo
        this.promtOutput = promtOutput
        initData()
    }

    override fun getLayoutResource(): Int {
        return R.layout.dialog_region_difference
    }

    /**
     * Each block is skipped when its source is null, and each write is skipped when its view is
     * unbound, so missing data leaves that view's earlier text untouched.
     */
    fun initData() {
        promtOutput?.let {
            tvTitle?.text = it.title
            // stroke the text so it renders bold
            tvTitle?.paint?.strokeWidth = 1f
            tvTitle?.paint?.style = Paint.Style.FILL_AND_STROKE
            tvContent?.text = it.firstParagraph
            tvTips?.text = it.secondParagraph
            tvTips?.paint?.strokeWidth = 1f
            tvTips?.paint?.style = Paint.Style.FILL_AND_STROKE
        }

        addressVo?.let {
            // String templates render a null first or last name as the literal text null rather
            // than leaving it out.
            tvName?.text = "${it.firstName} ${it.lastName}"
            tvPhone?.text = it.mobile
            tvAddress?.text = it.address1
            // Joins city, state and country with commas and skips a null state or country. For
            // example, city Lyon with no state and country France gives "Lyon, France". A null
            // city makes the line start with the separator.
            val buffer = StringBuffer()
            buffer.append(it.city ?: "")
            it.stateName?.let {
                buffer.append(", $it")
            }
            it.countryName?.let {
                buffer.append(", $it")
            }
            tvCity?.text = buffer.toString()
            tvZipCode?.text = it.zipCode
        }
    }

    override fun initView(view: View?) {
        tvTitle = view?.findViewById(R.id.tv_title)
        tvContent = view?.findViewById(R.id.tv_content)
        tvTips = view?.findViewById(R.id.tv_tips)
        tvName = view?.findViewById(R.id.tv_review_name)
        tvPhone = view?.findViewById(R.id.tv_review_phone)
        tvAddress = view?.findViewById(R.id.tv_pay_address)
        tvCity = view?.findViewById(R.id.tv_pay_city)
        tvZipCode = view?.findViewById(R.id.tv_pay_zip)
        tvChangeAddress = view?.findViewById(R.id.tv_change_address)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.CLICK_OC_PAGE_CHANGE_ADDRESS_CONFIRM, HashMap())
            dismiss()
        }
        // The dialog is dismissed before onChange fires; with no listener set, the tap only closes
        // the dialog.
        tvChangeAddress?.setOnClickListener {
            dismiss()
            listener?.onChange()
        }
    }

    fun setListener(listener: RegionDialogListener?) {
        this.listener = listener
    }

    interface RegionDialogListener{
        fun onChange()
    }
}
