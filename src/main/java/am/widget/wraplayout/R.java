package am.widget.wraplayout;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int bottom;
    public static final int center;
    public static final int top;

    static {
      bottom = 2131165288;
      center = 2131165339;
      top = 2131166299;
    }

    private id() {
    }
  }

  public static final class styleable {
    public static final int WrapLayout_Layout_wlyLayout_gravity = 0;

    public static final int[] WrapLayout;

    public static final int WrapLayout_wlyGravity = 0;
    public static final int WrapLayout_wlyHorizontalSpacing = 1;
    public static final int WrapLayout_wlyVerticalSpacing = 2;

    public static final int[] WrapLayout_Layout;

    static {
      WrapLayout = new int[]{
          2130838008, 2130838009, 2130838011
      };
      WrapLayout_Layout = new int[]{
          2130838010
      };
    }

    private styleable() {
    }
  }

  public static final class attr {
    public static final int wlyGravity = 2130838008;

    public static final int wlyHorizontalSpacing;

    public static final int wlyLayout_gravity;

    public static final int wlyVerticalSpacing;

    static {
      wlyHorizontalSpacing = 2130838009;
      wlyLayout_gravity = 2130838010;
      wlyVerticalSpacing = 2130838011;
    }

    private attr() {
    }
  }
}
