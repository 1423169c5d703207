/*
 * Runs one tab of a loan calculator that produces repayment figures from LoanCapitalUtils' equal
 * principal and interest calculation, for a business loan, a housing-fund loan or a combination of
 * both. onViewCreated parses a rate table from the "rateIndex" argument and fills the type and
 * term pickers. computationRate then builds rate label and rate value lists that share positions,
 * and the rate pickers index into them. Amount edits and most picker choices end in computations,
 * which reads the on-screen labels and passes amount, months and rate on, then writes the
 * totalMoney, interest and preloan results back to the screen. Loan type, term, rates and amounts
 * are mirrored in fields of the hosting LoanCalculatorActivity, and setUserVisibleHint restores
 * them from there when the tab becomes visible.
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
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.OptionsPickerView
import com.hjq.toast.ToastUtils
import com.obvator.bqfang.R
import com.obvator.bqfang.ui.daikuang.activity.LoanCalculatorActivity
import com.obvator.bqfang.ui.daikuang.model.LoanRateJsonBean
import com.obvator.bqfang.utils.ColorUtil
import com.obvator.bqfang.utils.GeneralUtil
import com.obvator.bqfang.utils.JsonUtil
import com.obvator.bqfang.utils.LoanCapitalUtils
import com.obvator.bqfang.utils.TextChangePlusWatcher

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern

/**
 * The host must be a LoanCalculatorActivity: nearly every handler casts activity to it to read and
 * write the shared loan state.
 */
class AverageCapitalPlusInterestFragment : Fragment(),View.OnClickListener {

    /**
     * Inflated once and handed back on later onCreateView calls, so the same widgets, and the
     * watchers attached to them, outlive view recreation.
     */
    private var mContentView: View? = null
    /**
     * Set once the two amount watchers are attached, so a reused view never gets a second copy of
     * either watcher.
     */
    private var mWatchersAdded = false
    /**
     * Rate table parsed from the fragment argument; supplies the base rates and the per-option
     * multipliers for both loan kinds.
     */
    private var mLoanRateJsonBean: LoanRateJsonBean? = null

    /**
     * 贷款类型选择器
     */
    private var mTypeCurrentIndex: Int = 0
    /**
     * Positions 0, 1 and 2 drive the layout: 0 shows only the business rows, 1 only the fund rows
     * and 2 both; the activity's type is this index plus one.
     */
    private var mTypeList:MutableList<String>? = null

    /**
     * 期限选择器
     */
    private var mTimeCurrentIndex: Int = 0
    /**
     * Term entries carry a 年 suffix that is stripped whenever a term is copied into the term label
     * or into mYears.
     */
    private var mTimeList:MutableList<String>? = null

    private var mInterestRateCurrentIndex: Int = 0    //利率index
    /**
     * Business rate values as formatted number strings, aligned by position with
     * mInterestRateTextList: the picker shows the text entry, and the value at the same index is
     * used.
     */
    private var mInterestRateList:MutableList<String>? = null
    private var mInterestRateTextList:MutableList<String>? = null

    private var mInterestCompanyRateCurrentIndex: Int = 0 //公积金利率index
    /**
     * Fund rate values and labels, aligned by position in the same way as the business pair above.
     */
    private var mCompanyInterestRateList:MutableList<String>? = null
    private var mCompanyInterestRateTextList:MutableList<String>? = null

    /**
     * Reuses mContentView when it exists; it is inflated without a parent, so the container passed
     * in plays no part in it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mContentView == null) {
            mContentView = View.inflate(context,R.layout.fragment_average_capital_plus_interest,null)
        }
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a "rateIndex" argument holding the rate table JSON; arguments!! throws if the
        // fragment was created without arguments.
        val loadRate = arguments!!.getString("rateIndex")
        mLoanRateJsonBean = JsonUtil.jsonToTypeBean(loadRate,LoanRateJsonBean::class.java)

        // The lists are rebuilt on every view creation, and setTimeList also writes the default
        // term label, which computationRate reads below.
        mTypeList = ArrayList()
        mTimeList = ArrayList()
        setTypeList()
        setTimeList()
        requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_average_time).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_average_type).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).setOnClickListener(this)

        mInterestRateTextList = ArrayList()
        mInterestRateList = ArrayList()

        //公积金
        mCompanyInterestRateTextList = ArrayList()
        mCompanyInterestRateList = ArrayList()

        // Needs the four rate lists created just above and the term label from setTimeList; with
        // the default type index 0 it fills the business rates for the 30-year term and shows the
        // first one.
        computationRate(mTypeCurrentIndex)

        // The view is reused, so its watchers are added only once.
        if (!mWatchersAdded) {
        requireView().findViewById<EditText>(R.id.et_average_business_total).addTextChangedListener(textChange)
        // Fund amount watcher: stores the typed amount (in units of 10000) in the activity, limits
        // its format, then recomputes.
        requireView().findViewById<EditText>(R.id.et_average_company_total).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)){
                    // An empty field zeroes the results and the stored fund amount; computations
                    // still runs afterwards but finds the amount empty and writes nothing.
                    reset()
                    (activity as LoanCalculatorActivity).companyPreLoan = 0.0
                    (activity as LoanCalculatorActivity).companyPerLoanType = 0
                }else{
                    if (s.toString() == ".") {
                        view.findViewById<EditText>(R.id.et_average_company_total).setText("0.")
                        view.findViewById<EditText>(R.id.et_average_company_total).setSelection(2)
                        return
                    }
                    (activity as LoanCalculatorActivity).companyPreLoan = s.toString().toDouble()
                    // companyPerLoanType 1 marks a decimal amount, so setUserVisibleHint later
                    // writes it back with its fraction; while a decimal point is present the field
                    // is capped at 8 characters.
                    if (s!!.contains(".")) {
                        view.findViewById<EditText>(R.id.et_average_company_total).filters = filters1
                        (activity as LoanCalculatorActivity).companyPerLoanType = 1
                        // Keeps two decimals: in "12.345" the dot is at index 2 and the length 6
                        // exceeds 5, so it becomes "12.34"; setText runs this watcher again on the
                        // shorter text.
                        if (s.length > s.indexOf(".") + 3) {
                            val s = s.subSequence(0, s.indexOf(".") + 3).toString()
                            view.findViewById<EditText>(R.id.et_average_company_total).setText(s)
                            view.findViewById<EditText>(R.id.et_average_company_total).setSelection(s.length)
                        }
                    } else {
                        // Whole amounts get the 10-character cap and are cut to four digits, for
                        // example "12345" becomes "1234", so at most 9999 units of 10000.
                        view.findViewById<EditText>(R.id.et_average_company_total).filters = filters
                        if (s.length > 4) {
                            val s = s.subSequence(0, 4).toString()
                            view.findViewById<EditText>(R.id.et_average_company_total)?.setText(s)
                            view.findViewById<EditText>(R.id.et_average_company_total)?.setSelection(s.length)
                        }
                        (activity as LoanCalculatorActivity).companyPerLoanType = 0
                    }
                }
                computations()
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun  beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        mWatchersAdded = true
        }
        requireView().findViewById<TextView>(R.id.tv_average_hint).text = "等额本息还款详情"

    }

    /**
     * Called when the pager shows or hides this tab. On becoming visible it restores type, term,
     * rates and amounts from the activity, whose type value is 1, 2 or 3, one more than
     * mTypeCurrentIndex.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            reset()
            // reset() above tolerates a missing view, but everything below needs a
            // LoanCalculatorActivity and the view.
            if (activity == null || view == null) {
                return
            }
            // Type 3 is the combined loan: every amount and rate row and the divider are shown,
            // and both rate lists are rebuilt.
            if ((activity as LoanCalculatorActivity).type == 3) {
                requireView().findViewById<View>(R.id.view_principal_spline).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_company_amount).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_company_rate).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_business_amount).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_business_rate).visibility = View.VISIBLE
                mTypeCurrentIndex = 2
                computationRate(mTypeCurrentIndex)
                // The term label has to be set before computationRate runs again, because the rate
                // lists depend on the years shown. indexOf gives -1 when mYears is not one of the
                // picker's 5..30 entries.
                if ((activity as LoanCalculatorActivity).mYears != 0) {
                    requireView().findViewById<TextView>(R.id.tv_average_time).text = "${(activity as LoanCalculatorActivity).mYears}"
                    mTimeCurrentIndex = mTimeList!!.indexOf("${(activity as LoanCalculatorActivity).mYears}年")
                    mTypeCurrentIndex = 2
                    computationRate(mTypeCurrentIndex)
                }
                // When both stored rates are 0.0 the labels keep the first-entry defaults that
                // computationRate has just written.
                if ((activity as LoanCalculatorActivity).businessRate == 0.0 && (activity as LoanCalculatorActivity).companyRate == 0.0) {
                } else {
                    // The "#####0.####" pattern keeps up to four decimals and drops trailing
                    // zeros, so 5.0 shows as "5". The indexes are found by matching
                    // Double.toString against the list strings: 5.0 gives "5.0", but the list
                    // holds "5", so indexOf returns -1.
                    val df = DecimalFormat("#####0.####")
                    if ((activity as LoanCalculatorActivity).companyRate == 0.0) {
                        requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text = df.format((activity as LoanCalculatorActivity).businessRate)
                        mInterestRateCurrentIndex = mInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).businessRate}")
                    } else if ((activity as LoanCalculatorActivity).businessRate == 0.0) {
                        requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text = df.format((activity as LoanCalculatorActivity).companyRate)
                        mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).companyRate}")
                    } else if ((activity as LoanCalculatorActivity).businessRate != 0.0 && (activity as LoanCalculatorActivity).companyRate == 0.0) {
                        requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text = df.format((activity as LoanCalculatorActivity).businessRate)
                        mInterestRateCurrentIndex = mInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).businessRate}")
                    } else if ((activity as LoanCalculatorActivity).companyRate != 0.0 && (activity as LoanCalculatorActivity).businessRate == 0.0) {
                        requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text = df.format((activity as LoanCalculatorActivity).companyRate)
                        mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).companyRate}")
                    } else {
                        // Reached when both stored rates are nonzero; both labels and both indexes
                        // are set.
                        requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text = df.format((activity as LoanCalculatorActivity).companyRate)
                        mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).companyRate}")
                        requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text = df.format((activity as LoanCalculatorActivity).businessRate)
                        mInterestRateCurrentIndex = mInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).businessRate}")
                    }
                }
                // Both stored amounts go back into the fields as Double strings, for example 100.0
                // becomes "100.0"; each setText runs that field's watcher, which stores the value
                // again, marks it as decimal and recomputes.
                if ((activity as LoanCalculatorActivity).mPerLoan == 0.0 && (activity as LoanCalculatorActivity).companyPreLoan == 0.0) {
                    requireView().findViewById<EditText>(R.id.et_average_business_total).setText("")
                    requireView().findViewById<EditText>(R.id.et_average_company_total).setText("")
                } else {
                    requireView().findViewById<EditText>(R.id.et_average_business_total).setText("${(activity as LoanCalculatorActivity).mPerLoan}")
                    requireView().findViewById<EditText>(R.id.et_average_company_total).setText("${(activity as LoanCalculatorActivity).companyPreLoan}")
                }
            } else if ((activity as LoanCalculatorActivity).type == 1) {
                // Type 1 is the business-only loan; the fund rows and the divider are hidden.
                requireView().findViewById<LinearLayout>(R.id.ll_average_business_amount).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_business_rate).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_company_amount).visibility = View.GONE
                requireView().findViewById<View>(R.id.view_principal_spline).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_average_company_rate).visibility = View.GONE
                mTypeCurrentIndex = 0
                computationRate(mTypeCurrentIndex)
                if ((activity as LoanCalculatorActivity).mYears != 0) {
                    requireView().findViewById<TextView>(R.id.tv_average_time).text = "${(activity as LoanCalculatorActivity).mYears}"
                    mTimeCurrentIndex = mTimeList!!.indexOf("${(activity as LoanCalculatorActivity).mYears}年")
                    mTypeCurrentIndex = 0
                    computationRate(mTypeCurrentIndex)
                }
                if ((activity as LoanCalculatorActivity).businessRate != 0.0) {
                    // This branch shows the rate with Double.toString rather than the
                    // DecimalFormat used in the combined branch.
                    requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text = "${(activity as LoanCalculatorActivity).businessRate}"
                    mInterestRateCurrentIndex = mInterestRateList!!.indexOf("${(activity as LoanCalculatorActivity).businessRate}")
                }
                if ((activity as LoanCalculatorActivity).mPerLoan != 0.0) {
                    // perLoanType 0 means the amount was typed without a decimal point, so 100.0
                    // is written back as "100" rather than "100.0".
                    if ((activity as LoanCalculatorActivity).perLoanType == 0) {
                        requireView().findViewById<EditText>(R.id.et_average_business_total).setText("${(activity as LoanCalculatorActivity).mPerLoan.toInt()}")
                    } else {
                        requireView().findViewById<EditText>(R.id.et_average_business_total).setText("${(activity as LoanCalculatorActivity).mPerLoan}")
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.et_average_business_total).setText("")
                }
            } else {
                // Reached for stored type 2 and for any other value outside 1 and 3, which are all
                // shown as a fund-only loan.
                requireView().findViewById<LinearLayout>(R.id.ll_average_company_amount).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_company_rate).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_average_business_amount).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_average_business_rate).visibility = View.GONE
                requireView().findViewById<View>(R.id.view_principal_spline).visibility = View.GONE
                mTypeCurrentIndex = 1
                computationRate(mTypeCurrentIndex)
                if ((activity as LoanCalculatorActivity).mYears != 0) {
                    requireView().findViewById<TextView>(R.id.tv_average_time).text = "${(activity as LoanCalculatorActivity).mYears}"
                    mTimeCurrentIndex = mTimeList!!.indexOf("${(activity as LoanCalculatorActivity).mYears}年")
                    mTypeCurrentIndex = 1
                    computationRate(mTypeCurrentIndex)
                }
                if ((activity as LoanCalculatorActivity).companyRate != 0.0) {
                    requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text = "${(activity as LoanCalculatorActivity).companyRate}"
                    // Matches by numeric value, so a stored 5.0 still finds a list entry written
                    // as "5".
                    mInterestCompanyRateCurrentIndex = mCompanyInterestRateList!!.indexOfFirst { it.toDouble() == (activity as LoanCalculatorActivity).companyRate }
                }
                if ((activity as LoanCalculatorActivity).companyPreLoan != 0.0) {
                    if ((activity as LoanCalculatorActivity).companyPerLoanType == 0) {
                        requireView().findViewById<EditText>(R.id.et_average_company_total).setText("${(activity as LoanCalculatorActivity).companyPreLoan.toInt()}")
                    } else {
                        requireView().findViewById<EditText>(R.id.et_average_company_total).setText("${(activity as LoanCalculatorActivity).companyPreLoan}")
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.et_average_company_total).setText("")
                }
            }
            // Writes back the type index plus one, so a stored type outside 1..3 becomes 2 after
            // the fund branch above.
            requireView().findViewById<TextView>(R.id.tv_average_type).text = mTypeList!!.get(mTypeCurrentIndex)
            (activity as LoanCalculatorActivity).type = mTypeCurrentIndex + 1
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Rebuilds the rate label and value lists for the given type index, using the number of years
     * in the term label; that label must hold plain digits, because toInt throws otherwise.
     */
    private fun computationRate(type: Int) {

        // An empty term label leaves every list and label as it was.
        if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_average_time).text.toString())) {
            return
        }
        val mouth = requireView().findViewById<TextView>(R.id.tv_average_time).text.toString().toInt()
        // All four lists are cleared, so a business-only call leaves the fund lists empty and a
        // fund-only call leaves the business lists empty.
        mInterestRateList!!.clear()
        mInterestRateTextList!!.clear()
        mCompanyInterestRateTextList!!.clear()
        mCompanyInterestRateList!!.clear()

        // Each value is the base rate times a multiplier, computed in Float and formatted with at
        // most five decimals in the default locale; for example 4.9 times 1.1 gives a Float near
        // 5.3900003, which formats as "5.39".
        val nt = NumberFormat.getInstance()
        nt.maximumFractionDigits = 5//保留几位小数
        when (type) {
            0 //商业贷款利率
            -> {
                for (i in mLoanRateJsonBean!!.bizLoanRate.indices) {
                    mInterestRateTextList!!.add(mLoanRateJsonBean!!.bizLoanRate[i].explain!!)
                }
                // Terms of 1 to 5 years use the first base rate and 6 to 30 the second, so the
                // picker's 5-year entry takes the first and every longer term the second. A term
                // outside 1..30 leaves the value list empty while the text list is still filled.
                if (mouth in 1..5) {
                    for (i in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        mInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.bizLoanBaseRate[0].baseRate!!.toFloat() * mLoanRateJsonBean!!.bizLoanRate[i].rate!!.toFloat()).toString())
                    }
                } else if (mouth in 6..30) {
                    for (i in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        mInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.bizLoanBaseRate[1].baseRate!!.toFloat() * mLoanRateJsonBean!!.bizLoanRate[i].rate!!.toFloat()).toString())
                    }
                }
            }

            1 //公积金利率
            -> {
                for (i in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                    mCompanyInterestRateTextList!!.add(mLoanRateJsonBean!!.accumulationFundLoanRate[i].explain!!)
                }
                if (mouth in 1..5) {
                    for (i in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        mCompanyInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.accumulationFundLoanBaseRate[0].baseRate!!.toFloat() * mLoanRateJsonBean!!.accumulationFundLoanRate[i].rate!!.toFloat()).toString())
                    }
                } else if (mouth in 6..30) {
                    for (i in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        mCompanyInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.accumulationFundLoanBaseRate[1].baseRate!!.toFloat() * mLoanRateJsonBean!!.accumulationFundLoanRate[i].rate!!.toFloat()).toString())
                    }
                }
            }

            2 //组合贷款利率
            -> {
                for (i in mLoanRateJsonBean!!.bizLoanRate.indices) {
                    mInterestRateTextList!!.add(mLoanRateJsonBean!!.bizLoanRate[i].explain!!)
                }
                if (mouth in 1..5) {
                    for (i in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        mInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.bizLoanBaseRate[0].baseRate!!.toFloat() * mLoanRateJsonBean!!.bizLoanRate[i].rate!!.toFloat()).toString())
                    }
                } else if (mouth in 6..30) {
                    for (i in mLoanRateJsonBean!!.bizLoanRate.indices) {
                        mInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.bizLoanBaseRate[1].baseRate!!.toFloat() * mLoanRateJsonBean!!.bizLoanRate[i].rate!!.toFloat()).toString())
                    }
                }

                for (i in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                    mCompanyInterestRateTextList!!.add(mLoanRateJsonBean!!.accumulationFundLoanRate[i].explain!!)
                }
                if (mouth in 1..5) {
                    for (i in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        mCompanyInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.accumulationFundLoanBaseRate[0].baseRate!!.toFloat() * mLoanRateJsonBean!!.accumulationFundLoanRate[i].rate!!.toFloat()).toString())
                    }
                } else if (mouth in 6..30) {
                    for (i in mLoanRateJsonBean!!.accumulationFundLoanRate.indices) {
                        mCompanyInterestRateList!!.add(nt.format(mLoanRateJsonBean!!.accumulationFundLoanBaseRate[1].baseRate!!.toFloat() * mLoanRateJsonBean!!.accumulationFundLoanRate[i].rate!!.toFloat()).toString())
                    }
                }
            }
        }
        // The first entry of each filled list becomes the shown rate; a list left empty keeps its
        // previous label.
        if (mCompanyInterestRateList!!.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text = mCompanyInterestRateList!![0]
        }
        if (mInterestRateList!!.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text = mInterestRateList!![0]
        }

    }

    /**
     * Each branch closes the keyboard and opens an OptionsPickerView preset to the current index;
     * the selection callbacks update labels, indexes and the activity's shared state.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_average_type->{
                //贷款类型选择器
                GeneralUtil.closeinputmethod(context,requireView().findViewById<TextView>(R.id.tv_average_type))
                // The callback passes options1 straight to computationRate, because
                // mTypeCurrentIndex keeps the previous type until the end of the callback.
                val pvTypeOptions = OptionsPickerView<String>(OptionsPickerView.Builder(context, object : OptionsPickerView.OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int,v:View?) {
                        requireView().findViewById<TextView>(R.id.tv_average_type).text = mTypeList!![options1]
                        computationRate(options1)
                        mInterestRateCurrentIndex = 0
                        mInterestCompanyRateCurrentIndex = 0
                        // Besides showing the rows for the chosen type, choosing business-only
                        // clears the stored fund amount and choosing fund-only clears the stored
                        // business amount; the activity's type becomes options1 plus one.
                        when(options1){
                            0->{
                                requireView().findViewById<LinearLayout>(R.id.ll_average_business_amount).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_business_rate).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_company_amount).visibility = View.GONE
                                requireView().findViewById<View>(R.id.view_principal_spline).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_company_rate).visibility = View.GONE
                                (activity as LoanCalculatorActivity).companyPreLoan = 0.0
                                (activity as LoanCalculatorActivity).type = 1
                            }
                            1->{
                                requireView().findViewById<LinearLayout>(R.id.ll_average_company_amount).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_company_rate).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_business_amount).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_business_rate).visibility = View.GONE
                                requireView().findViewById<View>(R.id.view_principal_spline).visibility = View.GONE
                                (activity as LoanCalculatorActivity).mPerLoan = 0.0
                                (activity as LoanCalculatorActivity).type = 2
                            }
                            2->{
                                requireView().findViewById<View>(R.id.view_principal_spline).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_company_amount).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_company_rate).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_business_amount).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_average_business_rate).visibility = View.VISIBLE
                                (activity as LoanCalculatorActivity).type = 3
                            }
                        }

                        // Results are zeroed only on a real change of type, so this comparison has
                        // to run before mTypeCurrentIndex is overwritten.
                        if (mTypeCurrentIndex != options1){
                            reset()
                        }
                        mTypeCurrentIndex = options1

                        // Clearing the business amount fires textChange, which zeroes mPerLoan and
                        // the results; the fund field keeps its text.
                        requireView().findViewById<EditText>(R.id.et_average_business_total).setText("")
                    }
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                // The picker lists the type labels and opens on the current type.
                pvTypeOptions.setPicker(mTypeList)
                pvTypeOptions.setSelectOptions(mTypeCurrentIndex)
                pvTypeOptions.show()
            }
            R.id.tv_average_time->{
                //期限选择器
                GeneralUtil.closeinputmethod(context,requireView().findViewById<TextView>(R.id.tv_average_type))
                val pvTimeOptions = OptionsPickerView<String>(OptionsPickerView.Builder(context, object :OptionsPickerView.OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v:View?) {

                        // Strips "年" so the label holds only the number of years, for example
                        // "15年" becomes "15". mYears stores that same year count.
                        requireView().findViewById<TextView>(R.id.tv_average_time).text = mTimeList!![options1].replace("年", "")
                        // The rate indexes go back to 0 because computationRate below makes the
                        // first entry of each list the shown default.
                        mInterestCompanyRateCurrentIndex = 0
                        mInterestRateCurrentIndex =  0
                        mTimeCurrentIndex = options1
                        (activity as LoanCalculatorActivity).mYears = mTimeList!![options1].replace("年", "").toInt()

                        // Rebuilds the lists for the current type, then copies the new default
                        // rates into the activity before recomputing.
                        computationRate(mTypeCurrentIndex)
                        if (mInterestRateList != null && mInterestRateList!!.size > 0){
                            (activity as LoanCalculatorActivity).businessRate = mInterestRateList!![0].toDouble()
                        }
                        if (mCompanyInterestRateList != null && mCompanyInterestRateList!!.size > 0) {
                            (activity as LoanCalculatorActivity).companyRate = mCompanyInterestRateList!![0].toDouble()
                        }
                        computations()
                    }
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                pvTimeOptions.setPicker(mTimeList)
                pvTimeOptions.setSelectOptions(mTimeCurrentIndex)

                pvTimeOptions.show()
            }
            R.id.tv_average_interest_business_rate->{
                //商贷利率选择器
                GeneralUtil.closeinputmethod(context,requireView().findViewById<TextView>(R.id.tv_average_type))
                val pvInterest = OptionsPickerView<String>(OptionsPickerView.Builder(context, object : OptionsPickerView.OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v:View?) {

                        // Position options1 in the text list shown by the picker maps to the same
                        // position in the value list.
                        requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text = mInterestRateList!![options1]
                        (activity as LoanCalculatorActivity).businessRate = mInterestRateList!![options1].toDouble()
                        mInterestRateCurrentIndex = options1
                        computations()
                    }
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))

                // The picker shows the text labels, while the rate label and the activity get the
                // numeric value at the chosen index.
                pvInterest.setPicker(mInterestRateTextList)
                pvInterest.setSelectOptions(mInterestRateCurrentIndex)
                pvInterest.show()
            }
            R.id.tv_average_interest_company_rate->{
                //公积金利率选择器
                GeneralUtil.closeinputmethod(context,requireView().findViewById<TextView>(R.id.tv_average_type))
                val pvInterestCompany = OptionsPickerView<String>(OptionsPickerView.Builder(context, object : OptionsPickerView.OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v:View?) {
                        requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text = mCompanyInterestRateList!![options1]
                        mInterestCompanyRateCurrentIndex = options1
                        (activity as LoanCalculatorActivity).companyRate = mCompanyInterestRateList!![options1].toDouble()

                        computations()
                    }
                }).setCancelColor(ColorUtil.getColor(R.color.orange_ED6C00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ED6C00)))
                pvInterestCompany.setPicker(mCompanyInterestRateTextList)
                pvInterestCompany.setSelectOptions(mInterestCompanyRateCurrentIndex)
                pvInterestCompany.show()
            }
        }
    }

    /**
     * Reads the term label, the type label and the rate label or labels of the current type.
     * mortGageResults only checks the rate labels for emptiness and takes the rate itself from the
     * lists by index.
     */
    private fun computations() {
        val mouth = requireView().findViewById<TextView>(R.id.tv_average_time).text.toString()
        val type = requireView().findViewById<TextView>(R.id.tv_average_type).text.toString()
        when (mTypeCurrentIndex) {
            0 -> {
                val rateText = requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text.toString()
                mortGageResults(0, mouth, type, rateText, "")
            }
            1 -> {
                val rateText = requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text.toString()
                mortGageResults(1, mouth, type, rateText, "")
            }
            2 -> {
                val rateText = requireView().findViewById<TextView>(R.id.tv_average_interest_business_rate).text.toString()
                val companyText = requireView().findViewById<TextView>(R.id.tv_average_interest_company_rate).text.toString()
                mortGageResults(2, mouth, type, rateText, companyText)
            }
        }
    }

    /**
     * Each case runs only when the term, type and rate labels and the amount field or fields it
     * uses are non-empty; otherwise the previous results stay on screen.
     */
    private fun mortGageResults(types: Int, timeText: String, typeText: String, rateText: String, companyText: String) {
        when (types) {
            0 -> if (!TextUtils.isEmpty(timeText) && !TextUtils.isEmpty(typeText) && !TextUtils.isEmpty(rateText) && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_average_business_total).text.toString())) {
                // -1 comes from setUserVisibleHint when it cannot find the stored rate string in
                // the list; after the toast the first rate is used.
                if (mInterestRateCurrentIndex == -1) {
                    ToastUtils.show("请重新选择贷款利率")
                    mInterestRateCurrentIndex = 0
                }
                val conditions = judageConditions(timeText, typeText, mInterestRateList!![mInterestRateCurrentIndex])
                // The amount is entered in units of 10000 and the term in years: 100 with a
                // 30-year term passes 1000000 and 360 months, together with the rate taken from
                // the value list.
                val result = LoanCapitalUtils().calculateEqualPrincipalAndInterest(requireView().findViewById<EditText>(R.id.et_average_business_total).text.toString().toDouble() * 10000, (conditions[0] * 12).toInt(), mInterestRateList!![mInterestRateCurrentIndex].toDouble())
                // The result is read through the key strings declared further down.
                requireView().findViewById<TextView>(R.id.tv_average_totalMoney).text = result[totalMoney]
                requireView().findViewById<TextView>(R.id.tv_average_interest).text = result[interest]
                requireView().findViewById<TextView>(R.id.tv_average_preloan).text = result[preloan]
            }
            1 -> if (!TextUtils.isEmpty(timeText) && !TextUtils.isEmpty(typeText) && !TextUtils.isEmpty(rateText) && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_average_company_total).text.toString())) {
                // The fund-only counterpart of the business case, using the fund field, the fund
                // rate list and the fund index.
                val conditions = judageConditions(timeText, typeText, mCompanyInterestRateList!![mInterestCompanyRateCurrentIndex])
                val result = LoanCapitalUtils().calculateEqualPrincipalAndInterest(requireView().findViewById<EditText>(R.id.et_average_company_total).text.toString().toDouble() * 10000, (conditions[0] * 12).toInt(), mCompanyInterestRateList!![mInterestCompanyRateCurrentIndex].toDouble())
                requireView().findViewById<TextView>(R.id.tv_average_totalMoney).text = result[totalMoney]
                requireView().findViewById<TextView>(R.id.tv_average_interest).text = result[interest]
                requireView().findViewById<TextView>(R.id.tv_average_preloan).text = result[preloan]
            }
            2 -> if (!TextUtils.isEmpty(timeText) && !TextUtils.isEmpty(typeText) && !TextUtils.isEmpty(rateText) && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_average_company_total).text.toString()) && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_average_business_total).text.toString())) {
                val conditions = judageConditions(timeText, typeText, mInterestRateList!![mInterestRateCurrentIndex])
                // In combined mode the business rate comes from conditions[1], parsed from the selected
                // business rate string. The fund rate is read straight from its list. Both amounts
                // are scaled by 10000.
                val result = LoanCapitalUtils().calculateEqualPrincipalAndInterest_Company(requireView().findViewById<EditText>(R.id.et_average_business_total).text.toString().toDouble() * 10000, requireView().findViewById<EditText>(R.id.et_average_company_total).text.toString().toDouble() * 10000, (conditions[0] * 12).toInt(), conditions[1], mCompanyInterestRateList!![mInterestCompanyRateCurrentIndex].toDouble())
                requireView().findViewById<TextView>(R.id.tv_average_totalMoney).text = result[totalMoney]
                requireView().findViewById<TextView>(R.id.tv_average_interest).text = result[interest]
                requireView().findViewById<TextView>(R.id.tv_average_preloan).text = result[preloan]
            }
        }
    }

    /**
     * Returns years and rate. The years are the leading digits of timeText, or 0 if there are
     * none, so "30" gives 30.0. The rate is the whole of rateText parsed as a Double, which throws
     * NumberFormatException for non-numeric text.
     */
    private fun judageConditions(timeText: String, typeText: String, rateText: String): DoubleArray {
        var years = StringBuffer("0")
        var prate = StringBuffer("0")

        //时间格式
        val pa = Pattern.compile("^\\d+")
        val ma = pa.matcher(timeText) //输入字符

        // The pattern is anchored at the start, so find can succeed at most once.
        while (ma.find()) {
            years = StringBuffer(ma.group(0))
        }
        //利率格式
        val rateCount = rateText.length
        val rate = rateText.substring(0, rateCount)

        if (TextUtils.isEmpty(prate)) {
            prate = StringBuffer("0")
        }
        return doubleArrayOf(years.toString().toDouble(), rate.toDouble())
    }

    /**
     * Business amount watcher, with the same rules as the fund watcher in onViewCreated but
     * storing mPerLoan and perLoanType.
     */
    private val textChange = object : TextChangePlusWatcher() {
        override fun onTextChangeListener(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s)) {
                (activity as LoanCalculatorActivity).mPerLoan = 0.0
                (activity as LoanCalculatorActivity).perLoanType = 0
                reset()
            } else {
                // A lone "." cannot be parsed, so it is replaced with "0." and the re-entered
                // watcher handles the rest.
                if (s.toString() == ".") {
                    requireView().findViewById<EditText>(R.id.et_average_business_total).setText("0.")
                    requireView().findViewById<EditText>(R.id.et_average_business_total).setSelection(2)
                    return
                }
                (activity as LoanCalculatorActivity).mPerLoan = s.toString().toDouble()
                if (s != "") {
                    if (s.contains(".")) {
                        view!!.findViewById<EditText>(R.id.et_average_business_total).filters = filters1
                        (activity as LoanCalculatorActivity).perLoanType = 1
                        // Cuts to two decimals, for example "3.141" becomes "3.14"; setText runs
                        // this watcher again on the shorter text.
                        if (s.length > s.indexOf(".") + 3) {
                            val s = s.subSequence(0, s.indexOf(".") + 3).toString()
                            requireView().findViewById<EditText>(R.id.et_average_business_total).setText(s)
                            requireView().findViewById<EditText>(R.id.et_average_business_total).setSelection(s.length)
                        }
                    } else {
                        view!!.findViewById<EditText>(R.id.et_average_business_total).filters = filters
                        // Whole numbers are cut to four digits, for example "12345" becomes
                        // "1234".
                        if (s.length > 4) {
                            val s = s.subSequence(0, 4).toString()
                            requireView().findViewById<EditText>(R.id.et_average_business_total).setText(s)
                            requireView().findViewById<EditText>(R.id.et_average_business_total).setSelection(s.length)
                        }
                        (activity as LoanCalculatorActivity).perLoanType = 0
                    }
                }
            }
            // Runs for empty input as well; with the field empty, mortGageResults skips every
            // case.
            computations()
        }
        override fun afterTextChangedListener(s: Editable) {}
    }


    /**
     * Sets the three result labels to "0.00". requireView throws when there is no view yet, for
     * example when setUserVisibleHint runs before onCreateView, and the catch absorbs that.
     */
    private fun reset() {
        try {
            requireView().findViewById<TextView>(R.id.tv_average_interest).text = "0.00"
            requireView().findViewById<TextView>(R.id.tv_average_preloan).text = "0.00"
            requireView().findViewById<TextView>(R.id.tv_average_totalMoney).text = "0.00"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Key strings for the result LoanCapitalUtils returns; mortGageResults reads totalMoney,
     * interest and preloan.
     */
    private val totalMoney = "totalMoney"
    private val principal = "principal"
    private val interest = "interest"
    private val preloan = "preloan"
    private val month = "month"


    /**
     * Length caps for the amount fields: 10 characters for whole numbers and 8 once a decimal
     * point is present; the watchers swap them in.
     */
    private var filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
    private var filters1 = arrayOf<InputFilter>(InputFilter.LengthFilter(8))

    /**
     * Six terms from 5 to 30 years in steps of 5. The last one is the default, so the term label
     * starts as "30".
     */
    private fun setTimeList() {
        //添加贷款期限选择数据
        mTimeList!!.add("5年")
        mTimeList!!.add("10年")
        mTimeList!!.add("15年")
        mTimeList!!.add("20年")
        mTimeList!!.add("25年")
        mTimeList!!.add("30年")
        mTimeCurrentIndex = mTimeList!!.size - 1   //初始index
        requireView().findViewById<TextView>(R.id.tv_average_time).text = mTimeList!![mTimeList!!.size - 1].replace("年", "")
    }

    /**
     * Type labels in the index order the rest of the code branches on: 0 business, 1 fund, 2
     * combined; the type label starts with the first.
     */
    private fun setTypeList() {
        //添加贷款类型选择数据
        mTypeList!!.add("商业贷款")
        mTypeList!!.add("公积金贷款")
        mTypeList!!.add("组合贷款")
        requireView().findViewById<TextView>(R.id.tv_average_type).text = mTypeList!![0]
    }
}
