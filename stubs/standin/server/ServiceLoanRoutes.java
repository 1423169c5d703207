// Stand-in server for the app's backend (not the real one): the loan calculator's rate tables (jisuanqi).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * GET jisuanqi: the rate tables of the loan calculator (LoanRateJsonBean), from app.json's
 * "loan_rates": the yearly base rates (%) of business loans and of housing fund loans by term
 * (biz_base, fund_base: first the rate of terms up to 5 years, then the rate of longer terms, the
 * order the calculator pages read them in) and the factors a bank may apply to them (biz_factors,
 * fund_factors: the base rate itself first). Answer, every number as text:
 * {BizLoanBaseRate / AccumulationFundLoanBaseRate: [{Term, BaseRate, Rate (the base rate: factor 1),
 * Explain ("5年以上 4.9%")}], BizLoanRate / AccumulationFundLoanRate: [{Rate (the factor), Explain}],
 * RateList: [{LoanTerm, BizLoanRate, AccumulationFundLoanRate}] (the two base rates of each term)}.
 */
public class ServiceLoanRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("jisuanqi", req -> {
            JsonObject rates = Json.obj(server.data().app(), "loan_rates");
            List<JsonObject> bizBase = Json.objects(Json.arr(rates, "biz_base"));
            List<JsonObject> fundBase = Json.objects(Json.arr(rates, "fund_base"));
            JsonObject d = new JsonObject();
            d.add("BizLoanBaseRate", baseRates(bizBase));
            d.add("BizLoanRate", factors(Json.objects(Json.arr(rates, "biz_factors"))));
            d.add("AccumulationFundLoanBaseRate", baseRates(fundBase));
            d.add("AccumulationFundLoanRate", factors(Json.objects(Json.arr(rates, "fund_factors"))));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(bizBase.size(), fundBase.size()); i++) {
                list.add(Json.obj("LoanTerm", Json.str(bizBase.get(i), "term"),
                        "BizLoanRate", text(Json.num(bizBase.get(i), "rate")),
                        "AccumulationFundLoanRate", text(Json.num(fundBase.get(i), "rate"))));
            }
            d.add("RateList", list);
            return Answer.ok(d);
        });
    }

    private static JsonArray baseRates(List<JsonObject> base) {
        JsonArray out = new JsonArray();
        for (JsonObject b : base) {
            String rate = text(Json.num(b, "rate"));
            out.add(Json.obj("Term", Json.str(b, "term"), "BaseRate", rate, "Rate", rate,
                    "Explain", Json.str(b, "term") + " " + rate + "%"));
        }
        return out;
    }

    private static JsonArray factors(List<JsonObject> factors) {
        JsonArray out = new JsonArray();
        for (JsonObject f : factors) {
            out.add(Json.obj("Rate", text(Json.num(f, "factor")), "Explain", Json.str(f, "name")));
        }
        return out;
    }

    /** A number as plain text without trailing zeros: 4.75, 4.9, 1. */
    private static String text(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
