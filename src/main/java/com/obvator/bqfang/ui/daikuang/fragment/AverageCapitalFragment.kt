/*
 * Computes a loan repayment breakdown for a business loan, an accumulation-fund loan or both
 * combined, and keeps its inputs in step with the hosting LoanCalculatorActivity. onViewCreated
 * parses the rate table from the "rateIndex" argument, fills the type and year options and builds
 * the rate lists. The pickers in onClick and the two amount watchers then write each choice to the
 * views and to the activity's fields before calling computations. computations picks the rate text
 * for the current type and hands off to mortGageResults, which passes amount, months and rate to
 * LoanCapitalUtils and copies four entries of the returned map into the result views.
 * setUserVisibleHint works the other way, rebuilding the views from the activity's fields when the
 * page is shown, so the activity holds the state shared with other pages.
 */
package com.obvator.bqfang.ui.daikuang.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.OptionsPickerView
import com.obvator.bqfang.R
import com.obvator.bqfang.ui.daikuang.activity.LoanCalculatorActivity
import com.obvator.bqfang.ui.daikuang.model.LoanRateJsonBean
import com.obvator.bqfang.utils.ColorUtil
import com.obvator.bqfang.utils.GeneralUtil
import com.obvator.bqfang.utils.JsonUtil
import com.obvator.bqfang.utils.LoanCapitalUtils
import kotlinx.android.synthetic.main.fragment_average_capital_plus_interest.*

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Must be hosted by LoanCalculatorActivity: every handler casts activity to it, so any other host
 * throws ClassCastException.
 */
class AverageCapitalFragment : Fragment(), View.OnClickListener {

    /**
     * Rate table parsed from the "rateIndex" argument in onViewCreated. computationRate
     * dereferences it with !!, so the argument must hold JSON that parses to a LoanRateJsonBean.
     */
    private var mLoanRateJsonBean: LoanRateJsonBean? = null

    /**
     * Picker position within mTimeList. setTimeList starts it at the last entry (index 5, 30
     * years), and it becomes -1 when setUserVisibleHint restores a year count that is not one of
     * the six options.
     */
    private var mTimeCurrentIndex: Int = 0
    /**
     * Year options for the time picker, each a number followed by 年. Only the number goes into
     * tv_average_time.
     */
    private var mTimeList: MutableList<String>? = null

    /**
     * Selected loan type: 0 business, 1 fund, 2 combined. The type picker and setUserVisibleHint
     * both leave it one less than the activity's type field.
     */
    private var mTypeCurrentIndex: Int = 0
    /**
     * Labels for the three loan types, indexed like mTypeCurrentIndex.
     */
    private var mTypeList: MutableList<String>? = null

    /**
     * Inflated once and returned again on later onCreateView calls, so the same widgets, and the
     * watchers on them, outlive a destroyed view.
     */
    private var mContentView: View? = null
    /**
     * Guards the watcher registration in onViewCreated. It is set only after both watchers are
     * attached.
     */
    private var mWatchersAdded = false

    /**
     * Each branch opens a single-column OptionsPickerView preselected at the stored index. Its
     * callback writes the choice to the view, the activity and the stored index, then recomputes.
     */
    override fun onClick(v: View?) {
        val id = v?.id ?: return

        when (id) {
        // 贷款时间
            R.id.tv_average_time -> {
                // Hides the soft keyboard before the picker opens. The same call precedes every
                // picker.
                GeneralUtil.closeinputmethod(context, tv_average_type)
                // A year change resets both rate selections to the first entry, because
                // computationRate rebuilds the rate lists for the new term. The activity is then
                // given those first rates, so its state matches the refreshed views.
                val pickerView = OptionsPickerView<String>(OptionsPickerView.Builder(context, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    tv_average_time.text = mTimeList!![options1].replace("年", "")
                    (activity as LoanCalculatorActivity).mYears = mTimeList!![options1].replace("年", "").toInt()
                    mInterestCompanyRateCurrentIndex = 0
                    mInterestRateCurrentIndex = 0
                    mTimeCurrentIndex = options1
                    // Rebuilds the rate lists for the new term and writes the first rate of each
                    // non-empty list into its TextView. For example, 5 years uses base rate entry
                    // 0 and 10 years uses entry 1.
                    computationRate(mTypeCurrentIndex)
                    if (mInterestRateList != null && mInterestRateList!!.size > 0) {
                        (activity as LoanCalculatorActivity).businessRate = mInterestRateList!![0].toDouble()
                    }
                    if (mCompanyInterestRateList != null && mCompanyInterestRateList!!.size > 0) {
                        (activity as LoanCalculatorActivity).companyRate = mCompanyInterestRateList!![0].toDouble()
                    }
                    // Runs with the refreshed rates. It changes nothing while the amount for the
                    // current type is empty.
                    computations()
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                // setPicker fills the wheel from the list, and setSelectOptions moves it to the
                // stored position.
                pickerView.setPicker(mTimeList)
                pickerView.setSelectOptions(mTimeCurrentIndex)
                pickerView.show()
            }
        // 贷款种类
            R.id.tv_average_type -> {
                GeneralUtil.closeinputmethod(context, tv_average_type)
                // The callback sets row visibility for the chosen type and records the activity
                // type as position plus one. For the two single types it also zeroes the
                // activity's amount for the hidden loan. It then rebuilds the rates.
                val pickerView = OptionsPickerView<String>(OptionsPickerView.Builder(context, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    tv_average_type.text = mTypeList!![options1]
                    when (options1) {
                        // Business only: the fund rows and view_principal_spline are hidden. The
                        // activity's fund amount is zeroed, so setUserVisibleHint cannot later
                        // restore a value for a hidden loan.
                        0 -> {
                            ll_average_business_amount.visibility = View.VISIBLE
                            ll_average_business_rate.visibility = View.VISIBLE
                            ll_average_company_amount.visibility = View.GONE
                            view_principal_spline.visibility = View.GONE
                            ll_average_company_rate.visibility = View.GONE
                            (activity as LoanCalculatorActivity).companyPreLoan = 0.0
                            (activity as LoanCalculatorActivity).type = 1
                        }
                        // Fund only: this mirrors the business case and zeroes the activity's
                        // business amount instead.
                        1 -> {
                            ll_average_company_amount.visibility = View.VISIBLE
                            ll_average_company_rate.visibility = View.VISIBLE
                            ll_average_business_amount.visibility = View.GONE
                            ll_average_business_rate.visibility = View.GONE
                            view_principal_spline.visibility = View.GONE
                            (activity as LoanCalculatorActivity).mPerLoan = 0.0
                            (activity as LoanCalculatorActivity).type = 2
                        }
                        // Combined: every row and view_principal_spline are shown, and both stored
                        // amounts are kept.
                        2 -> {
                            view_principal_spline.visibility = View.VISIBLE
                            ll_average_company_amount.visibility = View.VISIBLE
                            ll_average_company_rate.visibility = View.VISIBLE
                            ll_average_business_amount.visibility = View.VISIBLE
                            ll_average_business_rate.visibility = View.VISIBLE
                            (activity as LoanCalculatorActivity).type = 3
                        }
                    }

                    // Called with the new position before mTypeCurrentIndex is updated, so the
                    // lists already match the new type when the stored index changes.
                    computationRate(options1)
                    mInterestRateCurrentIndex = 0
                    mInterestCompanyRateCurrentIndex = 0
                    // Results are cleared only when the type really changes. Picking the same type
                    // again keeps them.
                    if (mTypeCurrentIndex != options1) {
                        reset()
                    }
                    mTypeCurrentIndex = options1
                    // Clearing the business amount fires textChange, which zeroes the activity's
                    // business amount, clears the results and recomputes. The fund amount field is
                    // left as it is.
                    et_average_business_total.setText("")
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                pickerView.setPicker(mTypeList)//添加数据源
                pickerView.setSelectOptions(mTypeCurrentIndex)
                pickerView.show()

            }
        // 商业基准利率
            R.id.tv_average_interest_business_rate -> {
                GeneralUtil.closeinputmethod(context, tv_average_type)
                // The wheel shows the explain texts from mInterestRateTextList, while the callback
                // reads the numeric rate at the same position in mInterestRateList. Both lists are
                // built from the bizLoanRate entries in the same order.
                val pickerView = OptionsPickerView<String>(OptionsPickerView.Builder(context, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    tv_average_interest_business_rate.text = mInterestRateList!![options1]
                    (activity as LoanCalculatorActivity).businessRate = mInterestRateList!![options1].toDouble()
                    mInterestRateCurrentIndex = options1
                    computations()
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                pickerView.setPicker(mInterestRateTextList)//添加数据源
                pickerView.setSelectOptions(mInterestRateCurrentIndex)
                pickerView.show()
            }
        // 公积金基准利率
            R.id.tv_average_interest_company_rate -> {
                GeneralUtil.closeinputmethod(context, tv_average_type)
                // Same as the business rate picker, but over the fund lists; it stores companyRate
                // in the activity.
                val pickerView = OptionsPickerView<String>(OptionsPickerView.Builder(context, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    tv_average_interest_company_rate.text = mCompanyInterestRateList!![options1]
                    (activity as LoanCalculatorActivity).companyRate = mCompanyInterestRateList!![options1].toDouble()
                    mInterestCompanyRateCurrentIndex = options1
                    computations()
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                pickerView.setPicker(mCompanyInterestRateTextList)//添加数据源
                pickerView.setSelectOptions(mInterestCompanyRateCurrentIndex)
                pickerView.show()
            }

        }
    }

    /**
     * Puts 0.00 into the four result views. Any exception from touching them is printed and
     * swallowed, so callers carry on.
     */
    private fun reset() {
        try {
            tv_average_interest.text = "0.00"
            tv_average_preloan.text = "0.00"
            tv_average_totalMoney.text = "0.00"
            tv_average_diminishing.text = "0.00"
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    // 企业利率列表索引
    private var mCompanyInterestRateList: MutableList<String>? = null
    // 企业利率模板列表索引
    private var mCompanyInterestRateTextList: MutableList<String>? = null
    // 利率列表索引
    private var mInterestRateList: MutableList<String>? = null
    // 利率模板列表索引
    private var mInterestRateTextList: MutableList<String>? = null


    /**
     * Watches the business amount, which is entered in units of 10000: mortGageResults multiplies
     * it, so 50 becomes 500000. Empty input zeroes the activity amount and clears the results.
     * Otherwise the text is parsed, and text that is not a number, such as a lone ".", is stored
     * as 0.0.
     */
    private val textChange = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s)) {
                (activity as LoanCalculatorActivity).mPerLoan = 0.0
                (activity as LoanCalculatorActivity).perLoanType = 0
                reset()
            } else {
                (activity as LoanCalculatorActivity).mPerLoan = s.toString().toDoubleOrNull() ?: 0.0
                if (s != null && "" != s) {
                    // A decimal point marks the amount as decimal (perLoanType 1), allows 7
                    // characters and cuts everything past two decimals. For "12.345" the dot is at
                    // index 2 and the length 6 is greater than 5, so the text becomes "12.34".
                    if (s.contains(".")) {
                        (activity as LoanCalculatorActivity).perLoanType = 1
                        et_average_business_total.filters = filters1
                        if (s.length > s.indexOf(".") + 3) {
                            val sequence = s.subSequence(0, s.indexOf(".") + 3)
                            // setText inside the watcher fires it again with the shortened text,
                            // which passes the length check and recomputes. The cursor is then
                            // placed at the end of the shortened text.
                            et_average_business_total.setText(sequence)
                            et_average_business_total.setSelection(sequence.length)
                        }
                    } else {
                        // Whole amounts allow 5 characters, but anything longer than 4 is cut to
                        // the first 4, so "12345" becomes "1234".
                        et_average_business_total.filters = filters
                        if (s.length > 4) {
                            val sequence = s.subSequence(0, 4).toString()
                            et_average_business_total.setText(sequence)
                            et_average_business_total.setSelection(sequence.length)
                        }
                        (activity as LoanCalculatorActivity).perLoanType = 0
                    }
                }
            }
            // Runs on every change, including the outer call after a truncating setText, so the
            // result always reflects the final field text.
            computations()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }


    /**
     * Rebuilds the value and label lists for the given type (0 business, 1 fund, 2 both) and the
     * year count in tv_average_time. Each value is the base rate times the adjustment rate: base
     * 4.9 and adjustment 1.1 give "5.39". Terms of 1–5 years use base entry 0 and terms of 6–30
     * years use entry 1. Outside these ranges the labels are filled, but the value lists stay
     * empty and the rate TextViews keep their old text.
     */
    private fun computationRate(type: Int) {
        // Returns with the lists untouched when no term is shown.
        if (TextUtils.isEmpty(tv_average_time.text.toString())) return
        // Holds the year count from the time view, such as 30, not a month count. toInt throws if
        // the text is not a whole number.
        val currentMonth = tv_average_time.text.toString().toInt()
        // All four lists are cleared even for single types. The unused loan's lists therefore stay
        // empty, and its rate TextView is not overwritten below.
        mInterestRateList!!.clear()
        mInterestRateTextList!!.clear()
        mCompanyInterestRateTextList!!.clear()
        mCompanyInterestRateList!!.clear()
        // Caps the output at 5 fraction digits. The product is a Float, so a result such as
        // 5.3900003 prints as 5.39.
        val instance = NumberFormat.getInstance()
        instance.maximumFractionDigits = 5

        when (type) {
            0 -> {
                for (index in mLoanRateJsonBean!!.bizLoanRate.indices) {
                    mInterestRateTextList!!.add(mLoanRateJsonBean!!.bizLoanRate[index].explain)
                }
                if (1 <= currentMonth && 5 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.bizLoanBaseRate[0].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.bizLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mInterestRateList!!.add(format)
                    }
                } else if (6 <= currentMonth && 30 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.bizLoanBaseRate[1].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.bizLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mInterestRateList!!.add(format)
                    }
                }
            }
            1 -> {
                for (index in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                    mCompanyInterestRateTextList!!.add(mLoanRateJsonBean!!.accumulationFundLoanRate[index].explain)
                }
                if (1 <= currentMonth && 5 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.accumulationFundLoanBaseRate[0].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.accumulationFundLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mCompanyInterestRateList!!.add(format)
                    }
                } else if (6 <= currentMonth && 30 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {

                        val mBaseInterest = mLoanRateJsonBean!!.accumulationFundLoanBaseRate[1].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.accumulationFundLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mCompanyInterestRateList!!.add(format)
                    }
                }
            }
            2 -> {
                for (index in mLoanRateJsonBean!!.bizLoanRate.indices) {
                    mInterestRateTextList!!.add(mLoanRateJsonBean!!.bizLoanRate[index].explain)
                }
                if (1 <= currentMonth && 5 >= currentMonth) {
                    // 商业贷款利率
                    for (index in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.bizLoanBaseRate[0].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.bizLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mInterestRateList!!.add(format)
                    }
                } else if (6 <= currentMonth && 30 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.bizLoanBaseRate[1].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.bizLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mInterestRateList!!.add(format)
                    }
                }
                // 公积金贷款利率
                for (index in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                    mCompanyInterestRateTextList!!.add(mLoanRateJsonBean!!.accumulationFundLoanRate[index].explain)
                }
                if (1 <= currentMonth && 5 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.accumulationFundLoanBaseRate[0].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.accumulationFundLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mCompanyInterestRateList!!.add(format)
                    }
                } else if (6 <= currentMonth && 30 >= currentMonth) {
                    for (index in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        val mBaseInterest = mLoanRateJsonBean!!.accumulationFundLoanBaseRate[1].baseRate.toFloat()
                        val mChangeRate = mLoanRateJsonBean!!.accumulationFundLoanRate[index].rate.toFloat()
                        val format = instance.format(mBaseInterest * mChangeRate)
                        mCompanyInterestRateList!!.add(format)
                    }
                }
            }
        }
        // The first entry becomes the shown rate, matching the callers that reset their index to
        // 0.
        if (mCompanyInterestRateList!!.size > 0) {
            tv_average_interest_company_rate.text = mCompanyInterestRateList!![0]
        }
        if (mInterestRateList!!.size > 0) {
            tv_average_interest_business_rate.text = mInterestRateList!![0]
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only the first time. The same View is returned on every later call, so widget
        // state survives view recreation.
        if (mContentView == null) mContentView = View.inflate(context, R.layout.fragment_average_capital_plus_interest, null)
        // arguments!! makes the Bundle required, and a missing one throws.
        val arguments = arguments!!
        val rateBean = JsonUtil.jsonToTypeBean<Any>(arguments.getString("rateIndex"), LoanRateJsonBean::class.java) as LoanRateJsonBean?
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the row holding tv_average_diminishing, which mortGageResults fills from the
        // decreaseMonth entry.
        ll_average_diminishing.visibility = View.VISIBLE
        tv_average_interest_business_rate.setOnClickListener(this)
        tv_average_time.setOnClickListener(this)
        tv_average_type.setOnClickListener(this)
        tv_average_interest_company_rate.setOnClickListener(this)

        val arguments = arguments!!
        // Parsed before computationRate, which needs it to be non-null.
        mLoanRateJsonBean = JsonUtil.jsonToTypeBean<Any>(arguments.getString("rateIndex"), LoanRateJsonBean::class.java) as LoanRateJsonBean?

        // 贷款种类
        mTypeList = ArrayList()
        // setTypeList also sets the default type label that computations reads.
        setTypeList()

        // 贷款时间
        mTimeList = ArrayList()
        // Must run before computationRate, which returns early on an empty tv_average_time. It
        // sets the default of 30 years.
        setTimeList()

        // 商业贷款利率
        mInterestRateTextList = ArrayList()
        // These lists are created here because computationRate and the pickers use them with !!,
        // so they must exist before either runs.
        mInterestRateList = ArrayList()
        // 公积金贷款利率
        mCompanyInterestRateTextList = ArrayList()
        mCompanyInterestRateList = ArrayList()


        // 计算模板利率
        computationRate(mTypeCurrentIndex)

        // The view is reused, so its watchers are added only once.
        if (!mWatchersAdded) {
        // The business field uses textChange. The fund watcher below mirrors it for
        // et_average_company_total and the activity's companyPreLoan and companyPerLoanType.
        et_average_business_total.addTextChangedListener(textChange)
        et_average_company_total.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)){
                    (activity as LoanCalculatorActivity).companyPreLoan = 0.0
                    (activity as LoanCalculatorActivity).companyPerLoanType = 0
                    reset()
                } else {
                    (activity as LoanCalculatorActivity).companyPreLoan = s.toString().toDoubleOrNull() ?: 0.0
                    if (s != null && "" != s) {
                        // Same truncation as textChange: anything past two decimals is cut, so
                        // "8.125" becomes "8.12", and the 7-character filter applies.
                        if (s.contains(".")) {
                            (activity as LoanCalculatorActivity).companyPerLoanType = 1
                            et_average_company_total.filters = filters1
                            if (s.length > s.indexOf(".") + 3) {
                                val sequence = s.subSequence(0, s.indexOf(".") + 3).toString()
                                et_average_company_total.setText(sequence)
                                et_average_company_total.setSelection(sequence.length)
                            }
                        } else {
                            et_average_company_total.filters = filters
                            // Whole amounts longer than 4 characters keep only the first 4, under
                            // the 5-character filter.
                            if (s.length > 4) {
                                val sequence = s.subSequence(0, 4).toString()
                                et_average_company_total.setText(sequence)
                                et_average_company_total.setSelection(sequence.length)
                            }
                            (activity as LoanCalculatorActivity).companyPerLoanType = 0
                        }
                    }
                }
                computations()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mWatchersAdded = true
        }
        // Heading text for the detail section.
        tv_average_hint.text = "等额本金还款详情"
        // First calculation. It returns early while the amount for the current type is empty.
        computations()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This restores the page from the state held by the activity each time the page becomes
     * visible. It is skipped while no activity or no view is attached. Old results are cleared
     * first.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity != null && view != null) {
            reset()
            // Branches on the activity's type: 3 is combined, 1 is business, and any other value
            // is handled as fund.
            when {
                (activity as LoanCalculatorActivity).type == 3 -> {
                    view_principal_spline.visibility = View.VISIBLE
                    ll_average_company_amount.visibility = View.VISIBLE
                    ll_average_company_rate.visibility = View.VISIBLE
                    ll_average_business_amount.visibility = View.VISIBLE
                    ll_average_business_rate.visibility = View.VISIBLE
                    mTypeCurrentIndex = 2
                    // Rates are built once with the shown term, then again after the stored year
                    // count is placed in tv_average_time, so the lists match it.
                    computationRate(2)
                    if ((activity as LoanCalculatorActivity).mYears != 0) {
                        tv_average_time.text = (activity as LoanCalculatorActivity).mYears.toString()
                        // The stored years are looked up as the number followed by 年. indexOf
                        // gives -1 if the number is not one of the six options.
                        mTimeCurrentIndex = mTimeList!!.indexOf("${(activity as LoanCalculatorActivity).mYears.toString()}年")
                        mTypeCurrentIndex = 2
                        computationRate(2)
                    }
                    // Rates are restored only if at least one of the two is non-zero.
                    if (!((activity as LoanCalculatorActivity).businessRate == 0.0 && (activity as LoanCalculatorActivity).companyRate == 0.0)) {
                        // Formats with up to 4 decimals and no grouping, so 5.39 gives "5.39" and
                        // 4.0 gives "4".
                        val decimalFormat = DecimalFormat("#####0.####")
                        // When one rate is zero, the other is shown as its Double.toString text,
                        // so 4.0 shows as "4.0".
                        if ((activity as LoanCalculatorActivity).businessRate == 0.0) {
                            tv_average_interest_company_rate.text = (activity as LoanCalculatorActivity).companyRate.toString()
                            // The index comes from matching the Double's toString text against the
                            // formatted list entries. indexOf gives -1 when no entry has exactly
                            // that text.
                            mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOf((activity as LoanCalculatorActivity).companyRate.toString())
                        } else if ((activity as LoanCalculatorActivity).companyRate == 0.0) {
                            tv_average_interest_business_rate.text = (activity as LoanCalculatorActivity).businessRate.toString()
                            mInterestRateCurrentIndex = mInterestRateList!!.indexOf((activity as LoanCalculatorActivity).businessRate.toString())
                        } else if ((activity as LoanCalculatorActivity).businessRate != 0.0 && (activity as LoanCalculatorActivity).companyRate == 0.0) {
                            tv_average_interest_business_rate.text = decimalFormat.format((activity as LoanCalculatorActivity).businessRate)
                            mInterestRateCurrentIndex = mInterestRateList!!.indexOf((activity as LoanCalculatorActivity).businessRate.toString())
                        } else if ((activity as LoanCalculatorActivity).companyRate != 0.0 && (activity as LoanCalculatorActivity).businessRate == 0.0) {
                            tv_average_interest_company_rate.text = decimalFormat.format((activity as LoanCalculatorActivity).companyRate)
                            mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOf((activity as LoanCalculatorActivity).companyRate.toString())
                        } else {
                            tv_average_interest_company_rate.text = decimalFormat.format((activity as LoanCalculatorActivity).companyRate)
                            mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOf((activity as LoanCalculatorActivity).companyRate.toString())
                            tv_average_interest_business_rate.text = decimalFormat.format((activity as LoanCalculatorActivity).businessRate)
                            mInterestRateCurrentIndex = mInterestRateList!!.indexOf((activity as LoanCalculatorActivity).businessRate.toString())
                        }
                    }
                    // Both fields are blanked only when both stored amounts are zero. Otherwise
                    // both are written as Double text, so 50.0 becomes "50.0" and 0.0 becomes
                    // "0.0". setText fires the watchers, which store the amounts again and
                    // recompute.
                    if ((activity as LoanCalculatorActivity).mPerLoan == 0.0 && (activity as LoanCalculatorActivity).companyPreLoan == 0.0) {
                        et_average_business_total.setText("")
                        et_average_company_total.setText("")
                    } else {
                        et_average_business_total.setText((activity as LoanCalculatorActivity).mPerLoan.toString())
                        et_average_company_total.setText((activity as LoanCalculatorActivity).companyPreLoan.toString())
                    }
                }


                (activity as LoanCalculatorActivity).type == 1 -> {
                    // Business only: the fund rows are hidden, and the rate and amount are
                    // restored from the activity's business fields.
                    ll_average_business_amount.visibility = View.VISIBLE
                    ll_average_business_rate.visibility = View.VISIBLE
                    ll_average_company_amount.visibility = View.GONE
                    view_principal_spline.visibility = View.GONE
                    ll_average_company_rate.visibility = View.GONE
                    mTypeCurrentIndex = 0
                    computationRate(0)
                    if ((activity as LoanCalculatorActivity).mYears != 0) {
                        tv_average_time.text = (activity as LoanCalculatorActivity).mYears.toString()
                        mTimeCurrentIndex = mTimeList!!.indexOf("${(activity as LoanCalculatorActivity).mYears.toString()}年")
                        mTypeCurrentIndex = 0
                        computationRate(0)
                    }
                    if ((activity as LoanCalculatorActivity).businessRate != 0.0) {
                        tv_average_interest_business_rate.text = (activity as LoanCalculatorActivity).businessRate.toString()
                        // Same text matching as above: -1 when no list entry equals the Double's
                        // toString.
                        mInterestRateCurrentIndex = mInterestRateList!!.indexOf((activity as LoanCalculatorActivity).businessRate.toString())
                    }
                    if ((activity as LoanCalculatorActivity).mPerLoan != 0.0) {
                        // perLoanType 0 marks a whole amount, so 50.0 goes back as "50". Otherwise
                        // the Double text, such as "50.5", is used, and the watcher applies the
                        // matching length filter again.
                        if ((activity as LoanCalculatorActivity).perLoanType == 0) et_average_business_total.setText((activity as LoanCalculatorActivity).mPerLoan.toInt().toString()) else et_average_business_total.setText((activity as LoanCalculatorActivity).mPerLoan.toString())
                    } else {
                        et_average_business_total.setText("")

                    }
                }
                else -> {
                    // Fund only: the business rows and view_principal_spline are hidden, and the
                    // fund fields are restored.
                    ll_average_company_amount.visibility = View.VISIBLE
                    ll_average_company_rate.visibility = View.VISIBLE
                    ll_average_business_amount.visibility = View.GONE
                    ll_average_business_rate.visibility = View.GONE
                    view_principal_spline.visibility = View.GONE
                    mTypeCurrentIndex = 1
                    computationRate(1)
                    if ((activity as LoanCalculatorActivity).mYears != 0) {
                        tv_average_time.text = (activity as LoanCalculatorActivity).mYears.toString()
                        mTimeCurrentIndex = mTimeList!!.indexOf("${(activity as LoanCalculatorActivity).mYears.toString()}年")
                        mTypeCurrentIndex = 1
                        computationRate(1)
                    }
                    if ((activity as LoanCalculatorActivity).companyRate != 0.0) {
                        tv_average_interest_company_rate.text = (activity as LoanCalculatorActivity).companyRate.toString()
                        // Here the index comes from a numeric comparison, so a list entry "4"
                        // matches a stored 4.0 even though toString gives "4.0". Each entry must
                        // parse as a Double.
                        mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOfFirst { it.toDouble() == (activity as LoanCalculatorActivity).companyRate }
                    }
                    if ((activity as LoanCalculatorActivity).companyPreLoan != 0.0) {
                        // companyPerLoanType chooses whole or decimal text, as for the business
                        // amount.
                        if ((activity as LoanCalculatorActivity).companyPerLoanType == 0) et_average_company_total.setText((activity as LoanCalculatorActivity).companyPreLoan.toInt().toString()) else et_average_company_total.setText((activity as LoanCalculatorActivity).companyPreLoan.toString())
                    } else {
                        et_average_company_total.setText("")
                    }
                }
            }

            // The activity's type must be 1, 2 or 3 here, because it indexes the three-entry
            // mTypeList. The next line writes mTypeCurrentIndex + 1 back, which equals it in all
            // three cases.
            tv_average_type.text = mTypeList!![(activity as LoanCalculatorActivity).type - 1]
            (activity as LoanCalculatorActivity).type = mTypeCurrentIndex + 1
        }
    }

    /**
     * Length limits swapped in by the watchers: 5 characters for whole amounts, and 7 once a
     * decimal point is typed, as in "1234.56".
     */
    private var filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5)) // 筛选条件
    private var filters1 = arrayOf<InputFilter>(InputFilter.LengthFilter(7)) // 筛选条件

    /**
     * Chooses the rate text for mTypeCurrentIndex and hands off to mortGageResults. The fund rate
     * text is passed only for the combined type; it is empty otherwise.
     */
    private fun computations() {
        val timeText = tv_average_time.text.toString()
        val typeText = tv_average_type.text.toString()
        when (mTypeCurrentIndex) {
            0 -> {
                val rateText = tv_average_interest_business_rate.text.toString()
                mortGageResults(0, timeText, typeText, rateText, "")
            }

            1 -> {
                val rateText = tv_average_interest_company_rate.text.toString()
                mortGageResults(1, timeText, typeText, rateText, "")
            }
            2 -> {
                val bizRateText = tv_average_interest_business_rate.text.toString()
                val accRateText = tv_average_interest_company_rate.text.toString()
                mortGageResults(2, timeText, typeText, bizRateText, accRateText)
            }
        }
    }

    /**
     * Keys into the maps returned by LoanCapitalUtils. mortGageResults reads totalMoney, interest,
     * firstMonth and decreaseMonth.
     */
    private val totalMoney = "totalMoney"
    private val principal = "principal"
    private val interest = "interest"
    private val preloan = "preloan"
    private val month = "month"
    private val firstMonth = "firstMonth"
    private val decreaseMonth = "decreaseMonth"


    /**
     * Returns without touching the result views when the term, type label or rate text is empty,
     * or when the amount is not a number. For single types the rate comes from the list entry at
     * the stored index rather than from the TextView, and the term comes from judageConditions:
     * "30" gives 30 × 12 = 360 months.
     */
    private fun mortGageResults(type: Int, timeText: String, typeText: String, rateText: String, companyText: String) {
        when (type) {
            0 -> {
                if (TextUtils.isEmpty(timeText) || TextUtils.isEmpty(typeText) || TextUtils.isEmpty(rateText)) return
                if (et_average_business_total.text.toString().toDoubleOrNull() == null) return
                val judageConditions = judageConditions(timeText, typeText, mInterestRateList!![mInterestRateCurrentIndex])
                val rate = mInterestRateList!![mInterestRateCurrentIndex].toDouble()
                val per = et_average_business_total.text.toString()
                // judageConditions[0] is the year count. The amount is multiplied by 10000, so 50
                // becomes 500000.
                val loan = LoanCapitalUtils().calculateEqualPrincipal(per.toDouble() * 10000, (judageConditions[0] * 12).toInt(), rate)
                tv_average_totalMoney.text = loan[totalMoney]
                tv_average_interest.text = loan[interest]
                tv_average_preloan.text = loan[firstMonth]
                tv_average_diminishing.text = loan[decreaseMonth]
            }

            1 -> {
                if (TextUtils.isEmpty(timeText) || TextUtils.isEmpty(typeText) || TextUtils.isEmpty(rateText)) return
                if (et_average_company_total.text.toString().toDoubleOrNull() == null) return
                val judageConditions = judageConditions(timeText, typeText, mCompanyInterestRateList!![mInterestCompanyRateCurrentIndex])
                val rate = mCompanyInterestRateList!![mInterestCompanyRateCurrentIndex].toDouble()
                val per = et_average_company_total.text.toString()
                val loan = LoanCapitalUtils().calculateEqualPrincipal(per.toDouble() * 10000, (judageConditions[0] * 12).toInt(), rate)
                tv_average_totalMoney.text = loan[totalMoney]
                tv_average_interest.text = loan[interest]
                tv_average_preloan.text = loan[firstMonth]
                tv_average_diminishing.text = loan[decreaseMonth]
            }

            2 -> {
                if (TextUtils.isEmpty(timeText) || TextUtils.isEmpty(typeText) || TextUtils.isEmpty(rateText)) return
                // The combined calculation needs both amounts. If either field is empty or holds
                // no number, the results are left unchanged.
                if (et_average_company_total.text.toString().toDoubleOrNull() == null || et_average_business_total.text.toString().toDoubleOrNull() == null) return

                // companyRate is read from the company rate field and businessRate from the
                // business rate field. They are passed business rate first, after the business
                // and company amounts.
                val companyRate = tv_average_interest_company_rate.text.toString().toDouble()
                val businessLoan = et_average_business_total.text.toString()
                val companyLoan = et_average_company_total.text.toString()
                // The term is read straight from tv_average_time, so "20" gives 240 months.
                val months = tv_average_time.text.toString().toInt() * 12
                val businessRate = tv_average_interest_business_rate.text.toString().toDouble()
                val loan = LoanCapitalUtils().calculateEqualPrincipalAndCompany(businessLoan.toDouble() * 10000, companyLoan.toDouble() * 10000, months, businessRate, companyRate)
                tv_average_totalMoney.text = loan[totalMoney]
                tv_average_interest.text = loan[interest]
                tv_average_preloan.text = loan[firstMonth]
                tv_average_diminishing.text = loan[decreaseMonth]
            }
        }
    }


    /**
     * Positions of the selected fund and business rates in their value lists. The pickers reset
     * them to 0 when the lists are rebuilt, and setUserVisibleHint sets them by lookup.
     */
    private var mInterestCompanyRateCurrentIndex: Int = 0
    private var mInterestRateCurrentIndex: Int = 0


    // 设置贷款时间选项
    private fun setTimeList() {
        // Six terms from 5 to 30 years in steps of 5. The default is the last one, so the page
        // starts at 30 years with index 5.
        mTimeList!!.add("5年")
        mTimeList!!.add("10年")
        mTimeList!!.add("15年")
        mTimeList!!.add("20年")
        mTimeList!!.add("25年")
        mTimeList!!.add("30年")
        mTimeCurrentIndex = mTimeList!!.size - 1
        tv_average_time.text = mTimeList!![mTimeList!!.size - 1].replace("年", "")
    }

    /**
     * 设置贷款种类选项
     */
    private fun setTypeList() {
        // Order matters: positions 0, 1 and 2 are the type codes used by computationRate,
        // computations and mortGageResults, and setUserVisibleHint indexes this list with the
        // activity type minus 1.
        mTypeList!!.add("商业贷款")
        mTypeList!!.add("公积金贷款")
        mTypeList!!.add("组合贷款")
        // Defaults to the first type, matching the initial mTypeCurrentIndex of 0.
        tv_average_type.text = mTypeList!![0]
    }

    /**
     * Returns [years, rate] as doubles: the leading digits of timeText (0 if there are none) and
     * the whole of rateText parsed. For "30" and "5.39" it returns [30.0, 5.39]. A rate that is
     * not a number throws NumberFormatException.
     */
    private fun judageConditions(timeText: String, typeText: String, rateText: String): DoubleArray {
        // 判断年限
        var judage1 = StringBuffer("0")
        val pattern = Pattern.compile("^\\d+") // 正则表达式，判断字符串是否以数字开头
        val matcher = pattern.matcher(timeText) // 新建一个Matcher对象
        if (matcher.find()) { // 如果字符串以数字开头
            judage1 = StringBuffer(matcher.group(0)) // 获取开头的数字
        }

        // 判断利率
        val index = rateText.length
        // substring(0, length) copies the whole rate text.
        val judage3 = StringBuffer(rateText.substring(0, index))

        if (TextUtils.isEmpty(judage1)) {
            judage1 = StringBuffer("0")
        }
        return doubleArrayOf(judage1.toString().toDouble(), judage3.toString().toDouble())

    }

}
