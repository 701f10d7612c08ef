/*
 * Declares four queries that each take a vehicle id and two time bounds as Strings and return a
 * String; the oil query adds an Integer option.
 */
package cn.lantaria.exstatic.vehicle.service;

public interface weixinService {
    String weixinVhcAlarm(String vehicleId, String sqldate, String endtime);

    String weixinAddOrLeakOil(String vehicleId, String date1, String date2, Integer oilOption);

    String weixinDistance(String vehicleId, String date1, String date2);

    String weixinAcc(String vehicleId, String date1, String date2);
}
