/*
 * Shows the rules in a popup: the constructor builds the titled frame through TitledPopup, then
 * lays the rules text in the middle of that frame. Building the object is enough to show it, since
 * the base screen adds itself to the stage.
 */
package app.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import app.core.Fonts;
import app.core.UiFactory;

import db.TitledPopup;

/**
 * How to play: the hands as cards.HandScorer ranks them and Table.showResult names them.
 */
public class GuideDialog extends TitledPopup {
    /**
     * Each line starts with a hand's name, strongest hand first, and the last line gives the
     * tie-break order. The constructor reads it each time a dialog is built, so a change shows
     * from the next open.
     */
    public static String RULES = "Mỗi người 3 lá. Bài mạnh nhất thắng. Xếp từ cao xuống thấp:\n"
            + "SÁP: 3 lá cùng số. Sáp A lớn nhất, rồi K, Q... đến 2.\n"
            + "LIÊNG: 3 lá liên tiếp. Q-K-A lớn nhất, A-2-3 nhỏ nhất; số càng lớn liêng càng lớn.\n"
            + "ẢNH: 3 lá đều là J, Q, K (không thành sáp hay liêng).\n"
            + "ĐIỂM: cộng 3 lá, lấy số cuối (A = 1; 10, J, Q, K = 10). 9 điểm lớn nhất, 0 điểm nhỏ nhất.\n"
            + "Hòa (cùng loại, cùng điểm): so lá cao nhất mỗi bên, chất trước (cơ > rô > chuồn > bích), rồi số (A lớn nhất).";

    public GuideDialog() {
        super("HƯỚNG DẪN");
        // The text box is centred 20 px below the frame's centre and takes 85% of its width and
        // 70% of its height, which keeps it clear of the title along the top. The text is
        // left-aligned at scale 0.8.
        UiFactory.createTextLabel(Fonts.regular, RULES, Align.left, Color.WHITE, 0.8f, frame.getX(Align.center), frame.getY(Align.center) - 20, Align.center,
                frame.getWidth() * 0.85f, frame.getHeight() * 0.7f, root);
    }

    /**
     * No reference is kept, because the constructor has already put the popup on the stage.
     */
    public static void open() {
        new GuideDialog();
    }
}
