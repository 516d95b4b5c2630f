/*
 * Reads sell.xls from the app's storage root and groups it into SellBean categories. The first
 * four lists returned by the reader are used as labels, questions, estimates and answers, all
 * indexed by the same position. Walking the positions from 1, each non-empty label closes the
 * current category and opens a new one, and every position adds its question and answer to the
 * open category.
 */
package com.raltazo.robot.ui.sell;

import android.content.Context;

import com.raltazo.intell.commonlib.utils.ExcelReader;
import com.raltazo.intell.commonlib.utils.FileStorage;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.entity.SellBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExcelSellModel implements SellShowContract.Model {

    @Override
    public List<SellBean> loadSellList(Context context) {
        List<SellBean> sellList = new ArrayList<>();
        // The file path is the FileStorage root plus a fixed file name, so the sheet must already
        // exist at that location.
        String path = FileStorage.getInstance().getRootPath(context) + File.separator + "sell.xls";
        LogUtils.debug("path = " + path);
        List<List<String>> values;

        try {
            values = (ExcelReader.readSheetRows(context, path));
            // A null read returns null rather than an empty list, so callers can see null here.
            if (values == null) return null;
            List<String> labels = values.get(0);
            List<String> questions = values.get(1);
            List<String> estimates = values.get(2);
            List<String> answers = values.get(3);

            List<String> datas = new ArrayList<>();
            List<String> result = new ArrayList<>();

            SellBean bean = new SellBean();

            // Index 0 is skipped. Worked example: labels ["", "A", "", "B"] open A at 1 and give
            // it pairs 1 and 2, flush A when B opens at 3, and after the loop B receives pair 3.
            for (int i = 1; i < labels.size(); i++) {

                // a non-empty label starts a new category
                if (!labels.get(i).equals("")) {
                    if (datas.size() > 0 & result.size() > 0) {
                        bean.setTitle(datas);
                        bean.setAnswer(result);
                        datas = new ArrayList<>();
                        result = new ArrayList<>();
                    }
                    // On the first label the starting bean has no type, so nothing is added to the
                    // list.
                    if (bean.getType() != null) {
                        sellList.add(bean);
                    }
                    bean = new SellBean();
                    bean.setType(labels.get(i));
                    LogUtils.info("setType = " + labels.get(i));

                }

                // The questions and answers lists must be at least as long as labels. A shorter
                // list throws IndexOutOfBounds, which is caught below.
                if (questions.get(i) != null & answers.get(i) != null) {
                    datas.add(questions.get(i));
                    result.add(answers.get(i));
                }
            }
            if (datas.size() > 0 & result.size() > 0) {
                bean.setTitle(datas);
                bean.setAnswer(result);
            }
            if (bean.getType() != null) {
                sellList.add(bean);
            }
        } catch (Exception e) {
            // Exceptions are swallowed, and the categories already added are still returned.
            e.printStackTrace();
        }
        return sellList;
    }
}
