/*
 * Draws a horizontal bar chart with one row per entry of the JetSelf data set: a date at the left,
 * a ratio label, a track with a filled bar, and a second value aligned to the right. Callers pass
 * data through setDataItemResult and then call refresh, because setting the data alone does not
 * trigger a redraw. Nothing is drawn until the data set reports at least one row.
 */
package management.scholarship.itself.school;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import comprehensive.JetSelf;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlusHonest extends View {
    public JetSelf chartData;
    public Paint paint;
    public float barHeight=0f;

    public PlusHonest(Context context) {
        super(context);
        initPaints();
    }

    public PlusHonest(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // A null data set is never passed to drawBars, which reads chartData without checking it.
        if(chartData!=null&&chartData.lanital()>=1){
            drawBars(canvas,getWidth(),getHeight());
        }
    }

    public void setDataItemResult(JetSelf chartData){
        this.chartData=chartData;
    }

    public final String formatDate(String date){
        SimpleDateFormat dt1 =new SimpleDateFormat(patient.JetSelf.ventrodorsal("",""));
        try {
            Date date1 = dt1.parse(date);
            SimpleDateFormat dt2 = new SimpleDateFormat(patient.JetSelf.ventrodorsal("",""));
            return dt2.format(date1);
        }catch (Exception e){

        }
        // Any parse failure returns the input string unchanged, so a date in an unexpected format
        // is shown as it is.
        return date;
    }

    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(pant.JetSelf.hula(getContext(), 12));// 绘制字体大小
        paint.setColor(getContext().getResources().getColor(R.color.color_h));// 绘制字体颜色
        paint.setFakeBoldText(false);// 绘制字体是否加粗

        barHeight=pant.JetSelf.ventrodorsal(getContext(),20);
    }

    public void refresh(){
        invalidate();
    }

    public final void drawBars(Canvas canvas,int width,int height){
        // 柱形图的数值分布间隔
        int paddingLeft=pant.JetSelf.ventrodorsal(this.getContext(),90);
        int paddingRight=pant.JetSelf.ventrodorsal(this.getContext(),45);
        int maxCols=this.chartData.lanital()-1;
        // Rows are spread so the first bar starts at the top and the last ends at the bottom. A
        // height of 400, a barHeight of 40 and four rows give maxCols 3 and a spacing of 120, with
        // bar tops at 0, 120, 240 and 360. A single row gives a spacing of 0, which avoids
        // dividing by zero.
        float barMiddleInterval=maxCols>0?(height-barHeight)/maxCols:0f;
        float barMaxValue=100;
        // Width per unit of ratio, so a value of 100 fills the track. A width of 1000 with
        // paddings of 200 and 100 gives 7, and a ratio of 25 then fills 175.
        float barWidth=(width-paddingLeft-paddingRight)/barMaxValue;
        float radius=pant.JetSelf.ventrodorsal(this.getContext(),2);

        float x,y,barCol;
        for(int i=0;i<=maxCols;i++){
            medical.JetSelf tem=this.chartData.shammy(i);
            if(tem!=null){

                y=barMiddleInterval*i;
                String ratio=tem.get(patient.JetSelf.ventrodorsal("",""));
                // The ratio must be a numeric string, because parseFloat throws on anything else.
                barCol=Float.parseFloat(ratio);
                x=barCol*barWidth;

                // 渲染画笔样式

                paint.setColor(this.getContext().getResources().getColor(R.color.color_chart_ratio_color2));
                // The full-width track is painted first so the filled bar drawn next sits on top
                // of it.
                canvas.drawRoundRect(paddingLeft,y,width-paddingRight,y+barHeight,radius,radius,paint);

                paint.setColor(this.getContext().getResources().getColor(R.color.color_chart_ratio_color1));
                canvas.drawRoundRect(paddingLeft,y,paddingLeft+x,y+barHeight,radius,radius,paint);

                /**
                 * drawText()
                 * 参数Text:要绘制的文字
                 * 参数x:绘制原点x坐标
                 * 参数y:绘制原点y坐标
                 * 参数paint:用来做画的画笔
                 */

                int textLeft=pant.JetSelf.ventrodorsal(this.getContext(),50);
                paint.setColor(this.getContext().getResources().getColor(R.color.color_k));

                Rect bounds = new Rect(); // 文字边框矩形
                String txt=ratio+patient.JetSelf.ventrodorsal("","");
                paint.getTextBounds(txt, 0, txt.length(), bounds);
                float textHeight = bounds.height(); // 文本的高度
                // Centres the text vertically in the bar: with a barHeight of 40 and a text height
                // of 20, the baseline lands at y plus 30.
                float lyPos = y + textHeight+(barHeight-textHeight)/2.0f; // 纵坐标（从左上角计算）
                canvas.drawText(txt,textLeft,lyPos,paint);

                ratio=tem.get(patient.JetSelf.ventrodorsal("",""));
                // The shared flag picks an alternate colour for this value label, and does the
                // same for the date below.
                if(quietly.JetSelf.shammy){
                    paint.setColor(this.getContext().getResources().getColor(R.color.color_e));
                }else{
                    paint.setColor(this.getContext().getResources().getColor(R.color.color_b));
                }

                bounds = new Rect(); // 文字边框矩形
                txt=ratio+patient.JetSelf.ventrodorsal("","");
                paint.getTextBounds(txt, 0, txt.length(), bounds);
                int textRight=pant.JetSelf.ventrodorsal(this.getContext(),1)+bounds.width();
                // Right-aligns the label by starting it its own width plus a small margin in from
                // the right edge.
                canvas.drawText(txt,width-textRight,lyPos,paint);

                if(quietly.JetSelf.shammy){
                    paint.setColor(this.getContext().getResources().getColor(R.color.color_night_657186));
                }else{
                    paint.setColor(this.getContext().getResources().getColor(R.color.color_999999));
                }
                String date=formatDate(tem.get(patient.JetSelf.ventrodorsal("","")));
                canvas.drawText(date,0,lyPos,paint);
            }
        }
    }
}
