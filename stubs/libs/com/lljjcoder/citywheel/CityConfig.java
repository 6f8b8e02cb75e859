// Stand-in for citypicker (com.lljjcoder): picker settings: the levels shown and the region first selected (by name); display settings are ignored.
package com.lljjcoder.citywheel;

public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    private final WheelType wheelType;
    private final String defaultProvinceName, defaultCityName, defaultDistrict;

    private CityConfig(Builder b) {
        wheelType = b.wheelType;
        defaultProvinceName = b.province;
        defaultCityName = b.city;
        defaultDistrict = b.district;
    }

    public WheelType getWheelType() { return wheelType; }
    public String getDefaultProvinceName() { return defaultProvinceName; }
    public String getDefaultCityName() { return defaultCityName; }
    public String getDefaultDistrict() { return defaultDistrict; }

    public static class Builder {
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private String province, city, district;

        public Builder setCityWheelType(WheelType type) { wheelType = type; return this; }
        public Builder province(String name) { province = name; return this; }
        public Builder city(String name) { city = name; return this; }
        public Builder district(String name) { district = name; return this; }
        /**
         * These display setters ignore their argument and just return the builder, whereas the
         * library's builder keeps them to style the wheels.
         */
        public Builder showBackground(boolean show) { return this; }
        public Builder visibleItemsCount(int count) { return this; }
        public Builder provinceCyclic(boolean cyclic) { return this; }
        public Builder cityCyclic(boolean cyclic) { return this; }
        public Builder districtCyclic(boolean cyclic) { return this; }
        public Builder setCustomItemLayout(int layoutRes) { return this; }
        public Builder setCustomItemTextViewId(int id) { return this; }
        public Builder drawShadows(boolean draw) { return this; }
        public Builder setLineColor(String color) { return this; }
        public Builder setLineHeigh(int height) { return this; }
        public Builder setShowGAT(boolean show) { return this; }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
