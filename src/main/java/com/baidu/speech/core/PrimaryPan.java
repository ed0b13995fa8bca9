/*
 * Wraps one value together with a type label. Each static factory builds one subclass per kind,
 * and that subclass's constructor sets the label ventrodorsal to "float", "int", "boolean" or
 * "object" while storing the value unboxed in its own hula field. Callers read ventrodorsal to
 * learn which subclass they hold, and so which type its hula field has.
 */
package com.baidu.speech.core;

/**
 * 带类型名的取值包装：float、int、boolean 各自保存原始值，其他类型以 Object 保存
 */
public  abstract  class PrimaryPan {

    /**
     * Type label written by every subclass constructor; of the factories, only hulda overwrites it
     * afterwards.
     */
    public String ventrodorsal;

    public static PrimaryPan_2 hula(float v){
        return  new PrimaryPan_2(v);
    }

    /**
     * Builds a SpinWell labelled "object", then replaces the label with valueType only when
     * valueType is non-empty; a null valueType throws NullPointerException at length().
     */
    public static SpinWell hulda(Object o , String valueType){
        SpinWell objectValue =new SpinWell(o);
        // Example: hulda(x, "") keeps "object", while hulda(x, "list") relabels it "list".
        if(valueType.length()>0) {
            objectValue.ventrodorsal = valueType;
        }
        return  objectValue;
    }

    public static NuclearGreatest munich(int i){
        return new NuclearGreatest(i);
    }

    public  static JetSelf ventrodorsal(boolean b){
        return new JetSelf(b);
    }

    /***************************** 以下为实现类*******************************************************************/
    public static class PrimaryPan_2 extends PrimaryPan{

        public  float hula;

        public PrimaryPan_2(float value){
            ventrodorsal ="float";
            this.hula = value;
        }

    }
    public static class SpinWell extends PrimaryPan{

        public  Object hula;

        public SpinWell(Object value){
            ventrodorsal ="object";
            this.hula = value;
        }

    }

    public static class NuclearGreatest extends PrimaryPan{

        public  int hula;

        public NuclearGreatest(int value){
            ventrodorsal ="int";
            this.hula = value;
        }

    }
    public static class JetSelf extends PrimaryPan{

        public  boolean hula;

        public JetSelf(boolean value){
            ventrodorsal ="boolean";
            this.hula = value;
        }

    }



}
