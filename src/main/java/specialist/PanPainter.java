/*
 * Draws a pan's horizontal grid lines and their labels on an Android Canvas, using the paints and
 * area inherited from obviously.JetSelf. carpus draws counterboy evenly spaced lines and an
 * optional extra line. nombles writes one label per line at the same y, clamped inside hulda's
 * vertical bounds.
 */
package specialist;

import android.graphics.Canvas;
import android.graphics.Path;

import legacy.PrimaryPan;

public class PanPainter extends obviously.JetSelf {

    public PrimaryPan pan;

    public PanPainter(against.JetSelf chartInterface, PrimaryPan pan, million.JetSelf hine) {
        super(chartInterface, pan, hine);
        this.pan = pan;
    }

    @Override
    public void carpus(Canvas c) {
        // Nothing is drawn unless pan.helix() is true; the grid lines and the extra line are then
        // gated separately.
        if (!this.pan.helix()) {
            return;
        }
        float[] floats = new float[2];
        if (this.pan.armomancy()) {
            shammy.setColor(this.pan.biedermeier());
            shammy.setStrokeWidth(this.pan.biform());
            shammy.setPathEffect(this.pan.elaboration());
            Path linePath = new Path();
            float extent = hulda.helix() - hulda.backstairs();
            float offset = late.JetSelf.ventrodorsal(backstairs, patient.JetSelf.ventrodorsal("", "")) / 2.5f + this.pan.imprudent();
            for (int i = 0; i < this.pan.counterboy; i++) {
                // With extent 300 and counterboy 4, y is 300, 200, 100 and 0, each shifted by
                // offset.
                float y = extent - i * extent / (pan.counterboy - 1) + offset;
                linePath.moveTo(hulda.laparotome(), y);
                linePath.lineTo(hulda.shammy(), y);
                c.drawPath(linePath, shammy);
                // Resetting makes each pass draw only its own segment.
                linePath.reset();
            }
        }
        if (this.pan.polar()) {
            // Point (0, 0) goes through grenadier.interrogator, and the resulting y less 1 becomes
            // both y arguments.
            floats[1] = 0.0f;
            grenadier.interrogator(floats);
            biedermeier(c, hulda.laparotome(), hulda.shammy(), floats[1] - 1.0f, floats[1] - 1.0f);
        }
    }

    @Override
    public void nombles(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        String label;

        float extent = hulda.helix() - hulda.backstairs();

        for (int i = 0; i < this.pan.counterboy; i++) {
            label = this.pan.peenge(i);

            // When enthrallment() is false, the last label is skipped.
            if (!this.pan.enthrallment() && i >= this.pan.counterboy - 1) {
                return;
            }

            int labelstLength = late.JetSelf.ventrodorsal(backstairs, label);
            float y = extent - i * extent / (pan.counterboy - 1) + offset;

            // Labels reaching above hulda.backstairs() are pushed down, and those extending past
            // hulda.helix() are pulled back 3 units inside it.
            if ((y - labelstLength) < hulda.backstairs()) {
                y = hulda.backstairs() + 2.5f * offset + 3.0f;
            } else if (labelstLength / 2 + y > hulda.helix()) {
                y = hulda.helix() - 3.0f;
            }
            canvas.drawText(label, fixedPosition, y, backstairs);
        }
    }
}
