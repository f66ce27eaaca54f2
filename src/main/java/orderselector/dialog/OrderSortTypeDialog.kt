/*
 * A single-column picker dialog for choosing an order sort type, built on PickerDialog. The
 * constructor inflates a title header and a cancel/confirm footer and sets a rounded style.
 * setSortTypes supplies the one column, and the companion's show creates, fills and shows the
 * dialog. An index requested before the view is visible is held in tempSelectIndex and applied
 * later from onViewCreated. notifySelection passes the chosen item and index to the listener.
 */
package orderselector.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.foundation.tools.getStringRes
import com.didi.sdk.foundation.tools.inflate
import com.didi.sdk.tools.widgets.KfTextView
import im.ViewShapeUtil
import ru.ColumnDataProvider
import ru.DialogStyle
import ru.PickerDialog

class OrderSortTypeDialog(private var selectedListener: OnSortTypeSelectedListener? = null):PickerDialog<OrderSelectorSortType>(), View.OnClickListener {
    /**
     * Pending index stored by setSelection while the dialog is not visible. It is cleared once the
     * posted selection runs.
     */
    private var tempSelectIndex: Int? = null
    /**
     * Index the dialog opened with: the pending index if one existed, otherwise initialIndexes[0].
     * Cancel copies it back into tempSelectIndex so a later showing reselects it.
     */
    private var initSelectIndex: Int? = null
    private val confirmBtn: KfTextView
    private val cancelBtn: KfTextView
    init {
        (R.layout.hh_orderselector_layout_order_sort_type_dialog_header.inflate() ).let { header->
            val title: KfTextView = header.findViewById(R.id.titleView)
            title.text = getStringRes(R.string.hh_orderselector_pls_select_order_rank_type)
            setHeaderView(header)
        }

        val bottom = R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom.inflate()
        cancelBtn = bottom.findViewById(R.id.cancelBtn)
        cancelBtn.setOnClickListener(this)
        ViewShapeUtil.setBackground(cancelBtn,R.drawable.hh_shape_bg_btn_normal,false,3)

        confirmBtn = bottom.findViewById(R.id.confirmBtn)
        confirmBtn.text = confirmBtn.resources?.getString(R.string.confirm)
        confirmBtn.setOnClickListener(this)
        ViewShapeUtil.setBackground(confirmBtn,R.drawable.hh_shape_bg_btn_highlight,false,3)

        setFooterView(bottom)

        isCancelable = true
        val style = DialogStyle()
        style.backgroundRes = R.drawable.hh_bg_intercept_dialog
        style.marginTop = 0
        style.cornerRadius = getDimenPx(R.dimen._17_5_dp)
        dialogStyle = style
    }

    /**
     * Sets the time_picker group to the _167_5_dp height before the base adjustment. If no such
     * ViewGroup is found, only super runs.
     */
    override fun adjustPickerHeight() {
        (contentView.findViewById<View>(R.id.time_picker) as? ViewGroup)?.let { picker ->
            val params = picker.layoutParams
            params.height = getDimenPx(R.dimen._167_5_dp)
            picker.layoutParams = params
        }
        super.adjustPickerHeight()
    }

    override fun notifySelection(selection: MutableList<OrderSelectorSortType>?, indexes: IntArray?) {
        // Only element 0 of each is used, matching the single column set by setSortTypes. A null
        // list throws here.
        selectedListener?.onSortTypeSelected(selection!![0],indexes!![0])
    }

    override fun dismiss() {
        // Dismisses only while attached and shown. Any exception from the base dismissal is
        // swallowed by runCatching.
        if (isAdded && !isHidden) {
            runCatching {
                super.dismiss()
            }
        }
    }


    fun setSortTypes(data: List<OrderSelectorSortType>){
       setColumns(arrayOf(object : ColumnDataProvider<OrderSelectorSortType> {
            override fun getColumnData(selection: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
                return data
            }
        }))
    }

    fun setOnSortTypeSelectedListener(selectedListener: OnSortTypeSelectedListener? = null) {
        this.selectedListener = selectedListener
    }

    override fun onClick(v: View?) {
        // The dialog is dismissed before onConfirm is called.
        if(v?.id == R.id.confirmBtn){
            dismiss()
            onConfirm()
        } else if(v?.id == R.id.cancelBtn){
            // Discards a pending index by restoring the opening one before closing.
            tempSelectIndex = initSelectIndex
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside touches do not close the dialog, but isCancelable stays true.
        dialog?.setCanceledOnTouchOutside(false)
        tempSelectIndex?.let {
            initSelectIndex = it
            // Example: setSelection(2) before showing stores 2. Here initSelectIndex becomes 2,
            // then the posted block selects 2 and clears the pending value.
            view.post {
                setSelection(it)
                tempSelectIndex = null
            }
        } ?: let {
            initSelectIndex = initialIndexes[0]
        }
    }
    fun setSelection(index: Int){
        // When visible and not being removed, every picker view selects the index at once.
        if (isVisible && !isRemoving) {
            pickerViews?.forEach { picker ->
                picker.select(index)
            }
        } else{
            // 视图未显示时先记下，等 onViewCreated 再应用
            tempSelectIndex = index
        }
    }
    companion object{
        fun show(manager: FragmentManager, data: List<OrderSelectorSortType>,selectedListener: OnSortTypeSelectedListener): OrderSortTypeDialog {
            val dialog = OrderSortTypeDialog(selectedListener)
            dialog.setSortTypes(data)
            // Shows under the "orderRankDialog" tag on the given manager.
            dialog.show(manager,"orderRankDialog")
            return dialog
        }
    }

    /**
     * 排序类型选中的监听器。
     */
    interface OnSortTypeSelectedListener{
        fun onSortTypeSelected(type: OrderSelectorSortType,index: Int): Any
    }
}
