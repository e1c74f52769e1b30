package com.caldelia.location.bean;

import java.util.List;

/**
 * 曲线数据（get_CurveInformation_data 的 result）：最高、最低、平均三条曲线；
 * 本地 line_chart.json 也按此类解析，只用到 GRID0.result 下的三组指数列表。
 */
public class LineChartBean {

    private List<MaxDataBean> max;
    private List<MinDataBean> min;
    private List<AvgDataBean> avg;
    private GRID0Bean GRID0;

    public List<MaxDataBean> getMax() {
        return max;
    }

    public List<MinDataBean> getMin() {
        return min;
    }

    public List<AvgDataBean> getAvg() {
        return avg;
    }

    public GRID0Bean getGRID0() {
        return GRID0;
    }

    public static class GRID0Bean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }
    }

    public static class ResultBean {
        private List<CompositeIndexBean> compositeIndexShanghai;
        private List<CompositeIndexBean> compositeIndexShenzhen;
        private List<CompositeIndexBean> compositeIndexGEM;

        public List<CompositeIndexBean> getCompositeIndexShanghai() {
            return compositeIndexShanghai;
        }

        public List<CompositeIndexBean> getCompositeIndexShenzhen() {
            return compositeIndexShenzhen;
        }

        public List<CompositeIndexBean> getCompositeIndexGEM() {
            return compositeIndexGEM;
        }
    }
}
