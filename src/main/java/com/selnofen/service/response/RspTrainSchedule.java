/*
 * Holds a timetable as a list of stop rows, each with train_no, station, arrival and departure
 * text and an int stay. arrival and departure are not parsed here. A stay of 180 means three
 * minutes.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Train timetable: one row per stop; stay is in seconds.
 */
public class RspTrainSchedule {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String train_no;
        private String station;
        private String arrival;
        private String departure;
        private int stay;

        public String getTrain_no() {
            return train_no;
        }

        public String getStation() {
            return station;
        }

        public String getArrival() {
            return arrival;
        }

        public String getDeparture() {
            return departure;
        }

        public int getStay() {
            return stay;
        }
    }
}
