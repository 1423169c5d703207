package com.obvator.bqfang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * Mortgage arithmetic of the loan calculator. Amounts are in yuan, terms in months and rates are
 * yearly percentages (4.9 means 4.9 % a year, charged monthly at 4.9 / 12 %). Results come back as
 * text with two decimals, keyed by:
 * <ul>
 * <li>"totalMoney": everything repaid, principal plus interest;</li>
 * <li>"principal": the amount borrowed;</li>
 * <li>"interest": the total interest;</li>
 * <li>"month": the number of monthly payments;</li>
 * <li>"preloan": the monthly payment (equal instalments);</li>
 * <li>"firstMonth" and "decreaseMonth": the first payment and how much each later payment is
 * smaller (equal principal).</li>
 * </ul>
 * A term of zero months or less gives zeros.
 */
public class LoanCapitalUtils {

    private static final String TOTAL_MONEY = "totalMoney";
    private static final String PRINCIPAL = "principal";
    private static final String INTEREST = "interest";
    private static final String MONTH = "month";
    private static final String PRELOAN = "preloan";
    private static final String FIRST_MONTH = "firstMonth";
    private static final String DECREASE_MONTH = "decreaseMonth";

    /**
     * Equal instalments (等额本息): the same payment every month,
     * P * r * (1 + r)^n / ((1 + r)^n - 1) for monthly rate r, or P / n without interest.
     */
    public Map<String, String> calculateEqualPrincipalAndInterest(double principal, int months, double yearRate) {
        double payment = monthlyPayment(principal, months, yearRate);
        return instalmentResult(principal, months, payment);
    }

    /**
     * Equal instalments for a combined loan: the business part at its rate and the housing fund
     * part at the fund rate, paid over the same term; the result is the sum of both.
     */
    public Map<String, String> calculateEqualPrincipalAndInterest_Company(double businessPrincipal, double fundPrincipal,
                                                                          int months, double businessYearRate, double fundYearRate) {
        double payment = monthlyPayment(businessPrincipal, months, businessYearRate)
                + monthlyPayment(fundPrincipal, months, fundYearRate);
        return instalmentResult(businessPrincipal + fundPrincipal, months, payment);
    }

    /**
     * Equal principal (等额本金): each month repays P / n of the principal plus the interest on
     * what is still owed. The first payment is P / n + P * r; each later one is P / n * r smaller;
     * the total interest is P * r * (n + 1) / 2.
     */
    public Map<String, String> calculateEqualPrincipal(double principal, int months, double yearRate) {
        double[] parts = equalPrincipalParts(principal, months, yearRate);
        return principalResult(principal, months, parts[0], parts[1], parts[2]);
    }

    /**
     * Equal principal for a combined loan (business part and housing fund part over the same
     * term); first payment, monthly decrease and interest are the sums of both parts.
     */
    public Map<String, String> calculateEqualPrincipalAndCompany(double businessPrincipal, double fundPrincipal,
                                                                 int months, double businessYearRate, double fundYearRate) {
        double[] business = equalPrincipalParts(businessPrincipal, months, businessYearRate);
        double[] fund = equalPrincipalParts(fundPrincipal, months, fundYearRate);
        return principalResult(businessPrincipal + fundPrincipal, months,
                business[0] + fund[0], business[1] + fund[1], business[2] + fund[2]);
    }

    private static double monthlyPayment(double principal, int months, double yearRate) {
        if (months <= 0) {
            return 0;
        }
        double r = yearRate / 100 / 12;
        if (r == 0) {
            return principal / months;
        }
        double growth = Math.pow(1 + r, months);
        return principal * r * growth / (growth - 1);
    }

    /**
     * {first payment, monthly decrease, total interest} of an equal principal loan.
     */
    private static double[] equalPrincipalParts(double principal, int months, double yearRate) {
        if (months <= 0) {
            return new double[]{0, 0, 0};
        }
        double r = yearRate / 100 / 12;
        double monthlyPrincipal = principal / months;
        return new double[]{monthlyPrincipal + principal * r, monthlyPrincipal * r, principal * r * (months + 1) / 2};
    }

    private static Map<String, String> instalmentResult(double principal, int months, double payment) {
        double total = months > 0 ? payment * months : 0;
        double interest = months > 0 ? total - principal : 0;
        Map<String, String> result = new HashMap<>();
        result.put(TOTAL_MONEY, money(total));
        result.put(PRINCIPAL, money(months > 0 ? principal : 0));
        result.put(INTEREST, money(interest));
        result.put(PRELOAN, money(payment));
        result.put(MONTH, String.valueOf(Math.max(months, 0)));
        return result;
    }

    private static Map<String, String> principalResult(double principal, int months, double firstMonth,
                                                       double decrease, double interest) {
        Map<String, String> result = new HashMap<>();
        result.put(TOTAL_MONEY, money(months > 0 ? principal + interest : 0));
        result.put(PRINCIPAL, money(months > 0 ? principal : 0));
        result.put(INTEREST, money(interest));
        result.put(FIRST_MONTH, money(firstMonth));
        result.put(DECREASE_MONTH, money(decrease));
        result.put(MONTH, String.valueOf(Math.max(months, 0)));
        return result;
    }

    /**
     * Two decimals, rounded half up, without grouping (e.g. "2424150.72").
     */
    private static String money(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
