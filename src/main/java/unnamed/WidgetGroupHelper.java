/*
 * Constraint widget that keeps an ordered group of other widgets in a growable array, with
 * widgetCount marking the used prefix. Widgets are added one at a time and cleared together. n()
 * rebuilds the group from another helper through a widget map. Members can be visited and
 * collected into a list, and scanned for the first S0 or T0 value other than -1.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroupHelper extends ConstraintWidget implements WidgetGroup {
   public ConstraintWidget[] widgets = new ConstraintWidget[4];
   public int widgetCount = 0;

   @Override
   public void addWidget(ConstraintWidget widget) {
      // Ignores null and the helper itself, while duplicates are kept. Capacity doubles when the
      // next slot would not fit, so the fifth add grows 4 slots to 8.
      if (widget != this && widget != null) {
         int index = this.widgetCount + 1;
         ConstraintWidget[] current = this.widgets;
         if (index > current.length) {
            this.widgets = Arrays.copyOf(current, current.length * 2);
         }

         // Reloaded after a possible growth so the write lands in the current array.
         current = this.widgets;
         index = this.widgetCount++;
         current[index] = widget;
      }
   }

   @Override
   public void clearWidgets() {
      this.widgetCount = 0;
      // Nulls every slot, not just the used prefix, which drops the references; capacity is kept.
      Arrays.fill(this.widgets, null);
   }

   @Override
   public void n(ConstraintWidget source, HashMap<ConstraintWidget, ConstraintWidget> map) {
      super.n(source, map);
      // source must be a WidgetGroupHelper, or the cast throws. Each source widget is replaced by
      // its map entry, and a missing or null entry is skipped by addWidget, so the new count can
      // be lower than the source's.
      WidgetGroupHelper other = (WidgetGroupHelper)source;
      this.widgetCount = 0;
      int count = other.widgetCount;

      for(int i = 0; i < count; ++i) {
         this.addWidget((ConstraintWidget)map.get(other.widgets[i]));
      }
   }

   public void collectInto(ArrayList list, int orientation, WidgetVisitor visitor) {
      // All members are passed to visitor before any of them is collected into list.
      for(int i = 0; i < this.widgetCount; ++i) {
         visitor.visit(this.widgets[i]);
      }

      for(int i = 0; i < this.widgetCount; ++i) {
         WidgetLayout.collect(this.widgets[i], orientation, list, visitor);
      }

   }

   public int firstAnchorValue(int orientation) {
      for(int i = 0; i < this.widgetCount; ++i) {
         ConstraintWidget widget = this.widgets[i];
         // Orientation 0 reads S0 and orientation 1 reads T0, and the first member whose value is
         // not -1 decides the result. The method returns -1 when no member has such a value or
         // when the orientation is neither 0 nor 1.
         if (orientation == 0) {
            int group = widget.S0;
            if (group != -1) {
               return group;
            }
         }

         if (orientation == 1) {
            int group = widget.T0;
            if (group != -1) {
               return group;
            }
         }
      }

      return -1;
   }

   @Override
   public void solve(androidx.constraintlayout.core.widgets.d system) {
   }
}
