package com.syvania.nongbaishi.receiver;

/**
 * This event carries a choice made in one of the Take*PopWin popups. The type field tells
 * listeners which field was chosen; model_id and desc are the chosen item and pos its index.
 */
public class ChooseTypeEvent {

    private int type;
    private int model_id;
    private String desc;
    private int pos;

    public ChooseTypeEvent(int type, int model_id, String desc, int pos) {
        this.type = type;
        this.model_id = model_id;
        this.desc = desc;
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public int getModel_id() {
        return model_id;
    }

    public String getDesc() {
        return desc;
    }

    public int getPos() {
        return pos;
    }
}
