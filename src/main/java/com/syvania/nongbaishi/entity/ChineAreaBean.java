/*
 * Three-level region tree for a picker. The root list holds ListBean entries, each ListBean has a
 * list of ChildsProvincialBean children, and each of those has a list of ChildsCityBean children.
 * Every node carries code, superior_code and name strings, all null until set. Only ListBean
 * implements IPickerViewData, and it supplies its name as the picker text.
 */
package com.syvania.nongbaishi.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ChineAreaBean {

    /**
     * Null until setList is called; getList returns the stored reference itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }



    /**
     * Static nested, so entries can be built without an outer ChineAreaBean instance.
     */
    public static class ListBean implements IPickerViewData{

        private String code;
        private String superior_code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSuperior_code() {
            return superior_code;
        }

        public void setSuperior_code(String superior_code) {
            this.superior_code = superior_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildsProvincialBean> getChilds_provincial() {
            return childs_provincial;
        }

        public void setChilds_provincial(List<ChildsProvincialBean> childs_provincial) {
            this.childs_provincial = childs_provincial;
        }

        /**
         * Child list, null when not set, so callers must check it before iterating.
         */
        private List<ChildsProvincialBean> childs_provincial;

        @Override
        public String getPickerViewText() {
            // Returns the raw name with no formatting, so the result is null when name is unset.
            return  name;
        }

        /**
         * Neither this level nor ChildsCityBean implements IPickerViewData, so neither has a
         * getPickerViewText.
         */
        public static class ChildsProvincialBean {

            private String code;
            private String superior_code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getSuperior_code() {
                return superior_code;
            }

            public void setSuperior_code(String superior_code) {
                this.superior_code = superior_code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildsCityBean> getChilds_city() {
                return childs_city;
            }

            public void setChilds_city(List<ChildsCityBean> childs_city) {
                this.childs_city = childs_city;
            }

            /**
             * Leaf list of ChildsCityBean, null until set.
             */
            private List<ChildsCityBean> childs_city;

            /**
             * Leaf node with the same three string fields and no further children.
             */
            public static class ChildsCityBean {

                private String code;
                private String superior_code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getSuperior_code() {
                    return superior_code;
                }

                public void setSuperior_code(String superior_code) {
                    this.superior_code = superior_code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
