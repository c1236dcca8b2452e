/*
 * Seeds the stub server with the user, company and project collections that the central-tab and
 * enterprise tests read, and offers helpers to lay out lists and read text from their rows.
 * `write` must run before the server starts, as every test does. The JSON is written with single
 * quotes and turned into real JSON by `json`. `project` builds one project object and leaves a
 * dealt project's object open, so the caller can append the deal fields and close it. The view
 * helpers measure and lay out a list so its rows exist before tests read or click them.
 */
package com.renlelin.www.qyhmobile.central;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.support.ServerRule;

import java.util.Calendar;

/**
 * The records the central tests seed: a central group (1) with a branch (11) and its own branch
 * (12), a bank (2), two city-owned groups (3, 4), an investing fund (21); listings, history
 * listings and deals of the group; a user (1) and a member of the group (3).
 */
final class CentralData {

    /**
     * Both years come from the clock when the class loads, so listings and deals always fall in
     * the current or the previous calendar year, whatever year the tests run in.
     */
    static final int PREV_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 1;
    static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private CentralData() {
    }

    /** JSON written with single quotes. */
    static String json(String text) {
        // Every apostrophe becomes a double quote, so no seeded text can contain one; a value with
        // an apostrophe would split its JSON string.
        return text.replace('\'', '"');
    }

    static String time(int year, int month) {
        // The month argument is 1-based while `Calendar` months are 0-based, hence `month - 1`
        // below; time(2002, 12) sets December.
        Calendar c = Calendar.getInstance();
        // Clearing first zeroes the seconds, milliseconds and other fields, which would otherwise
        // carry over from the current time and make the millis differ between runs.
        c.clear();
        c.set(year, month - 1, 10, 12, 0);
        // The date is returned as an object holding epoch millis under `time`, the shape the
        // seeded records use for every date field.
        return "{'time':" + c.getTimeInMillis() + "}";
    }

    static void write(ServerRule server) {
        // User 1 belongs to no company (companyId 0, whetherApply 0), while user 3 is a member of
        // company 1 with whetherApply 3; the tests log in as one or the other.
        server.write("users.json", json("["
                + "{'id':1,'account':'13800000001','mobilePhone':'13800000001','userName':'张明','avatarPath':'',"
                + "'title':'投资经理','departmentName':'投资部','email':'zm@example.com','whetherApply':0,'companyId':0},"
                + "{'id':3,'account':'13800000003','mobilePhone':'13800000003','userName':'刘强','avatarPath':'',"
                + "'title':'总经理','whetherApply':3,'companyId':1,'companyName':'示例电网集团'}]"));
        // `companyMolds` 1, 2, 5 and 6 put companies 1–4 in different tab categories. Branch 11
        // hangs under 1 and branch 12 under 11, so 12 is not a direct branch of 1. Companies 21
        // and 22 are flagged as investors.
        server.write("companies.json", json("["
                + "{'id':1,'companyName':'示例电网集团','companyMolds':1,'hot':1,'companyLogo':'logo1.png',"
                + "'companyProfile':'示例电网集团经营电网。','legalRepresentative':'王刚','foundDate':" + time(2002, 12) + ","
                + "'registerCapital':'8000亿元','companyType':'国有独资','openStatus':2,'insuredPersons':900,"
                + "'creditCode':'91110000000000001X','registrationNo':'100000000000001','industryName':'电力',"
                + "'bussinessRange':'输电、配电','taxNo':'T0001','organizationCode':'O0001','organizationChart':'chart1.png',"
                + "'emailDomain':'grid.example','browseNumber':10},"
                + "{'id':2,'companyName':'示例银行','companyMolds':2},"
                + "{'id':3,'companyName':'北京示例城投','companyMolds':5},"
                + "{'id':4,'companyName':'上海示例城投','companyMolds':6},"
                + "{'id':11,'companyName':'示例电网华北分公司','parentId':1,'industryName':'电力'},"
                + "{'id':12,'companyName':'示例电网物资公司','parentId':11,'industryName':'物流'},"
                + "{'id':21,'companyName':'示例能源投资基金','investor':1,'star':1,'legalRepresentative':'赵敏',"
                + "'registeredCapital':'500','typescapital':1,'enterpriseState':1,'businessAreas':'能源投资',"
                + "'demand':'寻找电力项目','keyWords':['电力','新能源'],'outStr':'专注能源投资'},"
                + "{'id':22,'companyName':'示例产业投资公司','investor':1}]"));
        // Project 101 is a current listing released in January of this year, 102 is overdue and
        // 103 and 104 are deals. Deal 103 names investor 21, while deal 104 names a free-text
        // investor with id 0. Project 105 is the bank's single deal in June.
        server.write("projects.json", json("["
                + project(101, "示例变电站资产转让", 12, 3000, 7, "房地产", 0, 0, time(THIS_YEAR, 1)) + ","
                + project(102, "示例办公楼出租", 13, 0, 7, "房地产", 1, 0, time(PREV_YEAR, 5)) + ","
                + project(103, "示例电力公司股权转让", 10, 5000, 5, "股权", 1, 1, time(PREV_YEAR, 2))
                + ",'dealTime':" + time(PREV_YEAR, 3) + ",'transferPrice':30000,"
                + "'investmentCompanyId':21,'investmentCompanyName':'示例能源投资基金'},"
                + project(104, "示例配电资产转让", 12, 800, 5, "股权", 1, 1, time(PREV_YEAR, 2))
                + ",'dealTime':" + time(PREV_YEAR, 3) + ",'transferPrice':20000,"
                + "'investmentCompanyId':0,'investmentCompanyName':'某民营资本'},"
                + "{'id':105,'companyId':2,'informationname':'示例银行债权转让','informationkind':11,'projectKind':'11','dealt':1,"
                + "'dealTime':" + time(PREV_YEAR, 6) + ",'transferPrice':10000}]"));
    }

    private static String project(int id, String name, int kind, int price, int label, String labelName,
                                  int overdue, int dealt, String released) {
        // Every project built here belongs to company 1 and organization 11. The kind is written
        // both as a number and as a string, and the province is appended to the label value.
        String p = "{'id':" + id + ",'companyId':1,'organizationId':11,'informationname':'" + name + "',"
                + "'informationkind':" + kind + ",'projectKind':'" + kind + "','informationfinancelimitdown':" + price + ","
                + "'informationlocationprovincename':'北京','informationReleaseTime':" + released + ","
                + "'labelValue':'" + labelName + ",北京','orderSource':1,'labelId':" + label + ",'labelName':'"
                + labelName + "','whetherOverdue':" + overdue + ",'dealt':" + dealt;
        // A project with `dealt` 1 is returned without its closing brace; calling this with dealt
        // 1 and appending nothing would leave the JSON invalid.
        return dealt == 1 ? p : p + "}";
    }

    // ---- reading screens

    /** Lays a list out so that its rows exist. */
    static void layout(View view) {
        // The list gets an exact width of 1080 and a height of at most 6000 before layout, so rows
        // up to that height are created; rows below it stay unbound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 6000);
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        // `findViewByPosition` returns null for a position that the layout did not reach.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // This fails with a ClassCastException if the id names a view that is not a TextView, and
        // with a NullPointerException if the view is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view a plain list adapter makes for a position. */
    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // With a null convert view the adapter inflates a fresh row on each call, so a row read
        // after a state change must be fetched again.
        return adapter.getView(position, null, list);
    }
}
