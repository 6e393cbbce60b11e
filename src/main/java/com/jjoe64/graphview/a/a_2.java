package com.jjoe64.graphview.a;

import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.b;
import com.jjoe64.graphview.f;

public final class a_2
  implements f
{
  protected Viewport a;
  protected final b e;
  protected f d;
  protected String[] c;
  protected String[] b;
  
  public a_2(b graphView)
  {
    this.e = graphView;
    this.d = null;
    if (this.d == null) {
      this.d = new com.jjoe64.graphview.a_2();
    }
    this.c = null;
    this.b = null;
  }
  
  public final void a(String[] horlabels)
  {
    this.c = horlabels;
    a();
  }
  
  public final void b(String[] verlabels)
  {
    this.b = verlabels;
    a();
  }
  
  /**
   * Static labels apply only to the axis whose array is set; the other axis falls back to d.
   */
  public final String a(double value, boolean isValueX)
  {
    String label;
    if ((isValueX) && (this.c != null))
    {
      double start = this.a.a(false);
      double end = this.a.b(false);
      // Maps value linearly to an index and truncates: start 0, end 10, 5 labels, value 5 gives
      // 5/10*4 = 2.
      int h = (int)((value - start) / (end - start) * (this.c.length - 1));
      label = this.c[h];
    }
    else if ((!isValueX) && (this.b != null))
    {
      double start = this.a.b();
      double end = this.a.c();
      int h = (int)((value - start) / (end - start) * (this.b.length - 1));
      label = this.b[h];
    }
    else
    {
      label = this.d.a(value, isValueX);
    }
    return label;
  }
  
  public final void a(Viewport viewport)
  {
    this.a = viewport;
    a();
  }
  
  /**
   * Runs after every setter, and the array is stored before this check, so a short array throws
   * now and on each later setter.
   */
  private void a()
  {
    this.d.a(this.a);
    if (this.b != null)
    {
      if (this.b.length < 2) {
        throw new IllegalStateException("You need at least 2 vertical labels if you use static label formatter.");
      }
      this.e.getGridLabelRenderer().j = this.b.length;
    }
    if (this.c != null)
    {
      if (this.c.length < 2) {
        throw new IllegalStateException("You need at least 2 horizontal labels if you use static label formatter.");
      }
      this.e.getGridLabelRenderer().k = this.c.length;
    }
  }
}
