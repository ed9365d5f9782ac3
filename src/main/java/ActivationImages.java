/*
 * Computes a size class of 0, 1 or 2 from the screen dimensions, rising as they grow, and derives
 * each layout metric from it, so fonts, gaps and paddings all change together. One shared instance
 * is created lazily from GameCanvas's screen size, and setSize can change its size later. The
 * image builders wrap text greedily with wrapText and place lines at a fixed pitch of font height
 * plus line spacing. Each line is centred over a tiled background sized to fit the content
 * exactly. createPaymentImage picks a per-country purchase prompt by the code in info[3], and
 * falls back to a generic layout with locale terms.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ActivationImages {
    /**
     * Lazily created shared instance; only getInstance assigns it, and nothing guards the first
     * creation against concurrent calls.
     */
    private static ActivationImages instance;
    /**
     * sizeClass is recomputed whenever width or height change, so the metric getters below reflect
     * the latest dimensions.
     */
    private int width,height,sizeClass;

    //true if width is not smaller than height
    private boolean landscape=false;

    /**
     * Shared proportional fonts, plain and bold, at the three device sizes; their pixel heights
     * depend on the device, so layouts take their line pitch from getHeight rather than fixed
     * numbers.
     */
    public static final Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    public static final Font smallBoldFont = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_BOLD,
            Font.SIZE_SMALL);
    public static final Font mediumFont = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_PLAIN,
            Font.SIZE_MEDIUM);
    public static final Font mediumBoldFont = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_BOLD,
            Font.SIZE_MEDIUM);
    public static final Font largeFont = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_PLAIN,
            Font.SIZE_LARGE);
    public static final Font largeBoldFont = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_BOLD,
            Font.SIZE_LARGE);

    /**
     * Captures the canvas size at first use; if the screen changes later, setSize must be called
     * to refresh the stored size and class.
     */
    private ActivationImages() {
        this.width = GameCanvas.screenWidth;
        this.height = GameCanvas.screenHeight;
        this.sizeClass = computeSizeClass(width, height);

    }

    public static ActivationImages getInstance() {
        if (instance==null)
            instance = new ActivationImages();
        return instance;
    }

    /**
     * Replaces the dimensions used by createBackground and by every payment image, and recomputes
     * the size class so the metric getters change at once.
     */
    public void setSize(int w, int h) {
        this.width  = w;
        this.height = h;
        sizeClass = computeSizeClass(width, height);
    }
    /**
     * Thresholds differ by orientation. Portrait 240x320 is not within 176x220 but is within
     * 240x320, giving 1. Landscape 320x240 is not within 220x176 but is within 400x240, giving 1.
     * A square 200x200 takes the landscape branch and, with a height over 176, also gets 1.
     * Anything beyond the middle box gets 2.
     */
    private int computeSizeClass(int w, int h) {
        int rv;
        if (w<h) {
            if (w<=176 && h<=220)
                rv = 0;
            else
                if (w<=240 && h<= 320)
                rv = 1;
                else
                rv = 2;
        } else {
            // Equal width and height count as landscape.
            landscape = true;
            if (w<=220 && h<=176)
                rv = 0;
            else
                if (w<=400 && h <= 240)
                rv = 1;
                else
                rv = 2;
        }
        return rv;
    }

    public int getSizeClass() {
        return sizeClass;
    }

    /**
     * Greedy word wrap: each word joins the current line while the whole line still measures no
     * wider than width; otherwise the line is emitted and the word starts a new one. A word wider
     * than width is kept whole on its own line. The result always has at least one line, because
     * the last line is appended after the loop.
     */
    public String[] wrapText(String text, Font f, int width) {
        String[] words = StringUtils.split(text," ");
        Vector lines = new Vector();
        // Seeds the current line with the first word so no line begins with a space; this needs
        // the split to return at least one element.
        String line = words[0];

        for (int i=1; i<words.length; ++i) {
            // Measures the candidate line including the joining space, so a line exactly width
            // pixels wide is accepted.
            if (f.stringWidth(line+" "+words[i])<=width) {
                line += " " + words[i];
            } else {
                lines.addElement(line);
                line = words[i];
            }
        }
        lines.addElement(line);

        return toArray(lines);
    }

    /**
     * Copies the Vector's elements into a String array in the same order.
     */
    private String[] toArray(Vector lines) {
        String[] rv = new String[lines.size()];
        for (int i=0; i<lines.size(); i++)
            rv[i] = (String)lines.elementAt(i);
        return rv;
    }

    /**
     * Classes 1 and 2 share the large bold font; class 0 and any other value get the small bold
     * font.
     */
    public Font getBodyFont() {
        Font rv;
        switch (sizeClass) {
          case 2:
          case 1:
              rv = largeBoldFont;break;
        default:
            rv = smallBoldFont;
        }
        return rv;
    }

    /**
     * 10 pixels for classes 1 and 2, 5 for anything else.
     */
    public int getLineGap() {
        int rv;
        switch (sizeClass) {
          case 2:
          case 1:
              rv = 10;break;
        default:
            rv = 5;
        }
        return rv;
    }

    /**
     * Indent grows with the class: 0, 8 or 15 pixels.
     */
    public int getIndent() {
        int rv;
        switch (sizeClass) {
          case 2:
              rv = 15;break;
          case 1:
              rv = 8; break;
        default:
            rv = 0;
        }
        return rv;
    }

    /**
     * Added to smallFont's height to form the line pitch used by every image builder below: 5
     * pixels in class 0, 10 otherwise.
     */
    public int getLineSpacing() {
        int rv;
        switch (sizeClass) {
          case 0:
              rv = 5;break;
         case 1:
              rv = 10;break;
         case 2:
              rv = 10 ;break;
        default:
            rv = 10;
        }
        return rv;
    }

    /**
     * Row height per class: 25, 40 or 60 pixels.
     */
    public int getRowHeight() {
        int rv;
        switch (sizeClass) {
        case 2:
              rv = 60; break;
        case 1:
              rv = 40; break;
        default:
            rv = 25;
        }
        return rv;
    }

    /**
     * Together with getMediumGap, this is added to the body font height to set the footer height
     * in BaseScreen.createFooter.
     */
    public int getSmallGap() {
        int rv;
        switch (sizeClass) {
        case 2:
              rv = 22; break;
        case 1:
              rv = 10; break;
        default:
            rv = 8;
        }
        return rv;
    }

    public int getMediumGap() {
        int rv;
        switch (sizeClass) {
        case 2:
              rv = 15; break;
        case 1:
              rv = 10; break;
        default:
            rv = 6;
        }
        return rv;
    }



    /**
     * Uses the stored width and height, so setSize must run first if the screen size changed.
     */
    public Image createBackground() {
        return createTiledBackground(width,height);
    }

    /**
     * Draws the tile down the first 32-pixel column, then copies that column rightward with
     * copyArea, so it needs only hTics draws plus wTics-1 copies. Tile counts round up: for a
     * width of 100, 100/32 is 3 with a remainder of 4, giving 4 columns at x 0, 32, 64 and 96; the
     * last copy is clipped at the image edge.
     */
    public Image createTiledBackground(int width, int height) {
        int wTics = width/32;
        if (width%32!=0) wTics++;
        int hTics = height/32;
        if (height%32!=0) hTics++;
        Image bg = null;
        Image buffer = null;
        try {
            // If the tile resource cannot be read, a blank mutable image of the full size stands
            // in for the tile, so the result is a blank image of the requested size.
            bg = Image.createImage("/bg_32_hc.png");
            buffer = Image.createImage(width,height);
        } catch (IOException e) {
            bg = Image.createImage(width,height);
            buffer = Image.createImage(width,height);
        }
        Graphics g = buffer.getGraphics();

        for (int j=0; j<hTics; j++)
            g.drawImage(bg, 0, j*32, Graphics.TOP | Graphics.LEFT);
        // Starts at 1 because column 0 was drawn directly; each copy reads from x 0 of the same
        // buffer, so the column must be complete before any copy.
        for (int i=1; i<wTics; i++)
            g.copyArea(0,0,32,height, i*32,0, Graphics.TOP | Graphics.LEFT);
        // Drops the local references and requests a collection before returning; only the buffer
        // is kept past the call.
        bg = null;
        g = null;
        System.gc();
        Thread.yield();
        return buffer;
    }

    //computes how many tiles it would take to tile the length using the size specified
    public int tileCount(int length,int size){
        int tics;
        if (length%size == 0) {
            tics = length/size;
        }else{
            tics = length/size + 1;
        }

        return tics;
    }

    /**
     * If the resource fails to load, i stays null and is handed to ImageStretcher as it is.
     */
    public Image createSlideImage() {
        Image i = null;
        try {
            i = Image.createImage("/stin_up.png");
        } catch (IOException e) {
        }
        // Passes the image to ImageStretcher with the stored width and a height argument of 1, and
        // returns whatever getImage yields.
        ImageStretcher slide = new ImageStretcher();
        slide.setImage(i);
        slide.stretchImage(false, width, 1);
        i = null;
        return slide.getImage();
    }

    /**
     * Same flow as createSlideImage, with a different resource and a height argument of 32; a
     * failed load likewise leaves the image null.
     */
    public Image createFadeImage() {
        Image i = null;
        try {
            i = Image.createImage("/bg_32_fade.png");
        } catch (IOException e) {
        }
        ImageStretcher slide = new ImageStretcher();
        slide.setImage(i);
        slide.stretchImage(false, width,32);
        return slide.getImage();
    }

    /**
     * Padding above and below the content of the payment images: 10, 15 or 30 pixels by class. The
     * France layout adds a third padding between its sections.
     */
    public int getPadding() {
        int rv;
        switch (sizeClass) {
        case 2:
              rv = 30; break;
        case 1:
              rv = 15; break;
        default:
            rv = 10;
        }
        return rv;
    }

    /**
     * The price comes from info[2], so info needs at least three entries. Content takes
     * paidTxt.length + 4 rows: the wrapped terms, one blank row, a bold contact line and two plain
     * lines. For example, with 6 wrapped lines, a 14-pixel font and class 0 spacing of 5,
     * lineHeight is 19 and the height is 19*10 + 2*10 = 210.
     */
    public Image createFullVersionImage(String[] info) {
        //strings
        String paid = "You will pay a one-time fee of "+info[2]+
            " to activate the full version of "+"Train Tycoon"+
            " (this is not a subscription service). "+
            "Tuna Pay is the payment provider (not the developer). "+
            "You cannot transfer the full version to other devices. "+
            "If you delete and reinstall this app you will have to buy the "+
            "full version again.";
        // Wraps to 90 percent of the stored width, matching localWidth below; on a 240-pixel
        // screen that is 240 - 24 = 216.
        String[] paidTxt = wrapText(paid, smallFont,width-width/10);
        String tunapayInfo = "info@tunapay.com";
        String paidBy = "Payment solution by";
        String tunapay = "TunaPay.com";

        //computes layout
        int localWidth = width-width/10;//width of element area
        int lineHeight = smallFont.getHeight()+getLineSpacing();
        int localHeight= lineHeight*(paidTxt.length+4)+getPadding()*2;

        Image img =Image.createImage(localWidth, localHeight);
        Graphics g = img.getGraphics();
        // Built at the same size as img so it covers the whole image.
        Image bg = createTiledBackground(localWidth,localHeight);
        g.drawImage(bg, 0, 0,Graphics.TOP|Graphics.LEFT);//background tile
        g.setFont(smallFont);
        int yOffset = getPadding();
        for (int i =0; i<paidTxt.length;i++)//render payment terms
            g.drawString(paidTxt[i], localWidth/2, yOffset+(i*lineHeight),
                         Graphics.HCENTER|Graphics.TOP);
        g.setFont(smallBoldFont);
        // Starts at row paidTxt.length + 1, leaving the row after the terms empty.
        g.drawString(tunapayInfo,localWidth/2, yOffset+lineHeight+
                     (lineHeight*paidTxt.length), Graphics.HCENTER|Graphics.TOP);
        g.setFont(smallFont);
        g.drawString(paidBy,localWidth/2, yOffset+lineHeight*2+
                     (lineHeight*paidTxt.length), Graphics.HCENTER|Graphics.TOP);
        g.drawString(tunapay,localWidth/2, yOffset+lineHeight*3+
                     (lineHeight*paidTxt.length), Graphics.HCENTER|Graphics.TOP);
        return img;
    }

    /**
     * Dispatches on the exact, case-sensitive country code in info[3]. Six codes have their own
     * layouts, and any other value goes to createDefaultPaymentImage. A null info[3] throws
     * NullPointerException before any branch runs.
     */
    public Image createPaymentImage(String[] info) {
        if (info[3].equals("FR"))
            return createFrancePaymentImage(info);
        if (info[3].equals("GB"))
            return createUkPaymentImage(info);
        if (info[3].equals("BR"))
            return createBrazilPaymentImage(info);
        if (info[3].equals("CA"))
            return createCanadaPaymentImage(info);
        if (info[3].equals("MX"))
            return createMexicoPaymentImage(info);
        if (info[3].equals("SE"))
            return createSwedenPaymentImage(info);
        return createDefaultPaymentImage(info);
    }

    //height of the screen title header
    public int getInfoHeight() {
        // 20, 40 or 50 pixels by class; BaseScreen also draws the left icon at this y.
        int rv;
        switch (sizeClass) {
        case 2:
              rv = 50; break;
        case 1:
              rv = 40; break;
        default:
            rv = 20;
        }
        return rv;
    }

    /**
     * Adds an image below the prompt and a three-line support block. The height sums the top
     * padding, n text rows, the click row, 21 pixels reserved for the image, a padding gap, three
     * support rows and the bottom padding, which gives lineHeight*(n+4) + 3*padding + 21.
     */
    public Image createFrancePaymentImage(String[] info) {

        String buySms = "Activate full version of Train Tycoon by sending sms '"+info[0]+"' to "+info[1]+" for "+info[2]+"?";
        //get wrapped strings
        String[] strings = wrapText(buySms,smallFont,width-width/10);

        String click = "Click 'Yes' to activate.";

        String support = "Support:";
        String spt = "info@tunapay.com";
        String sptTele = "+330805101075";

        //get line height
        int lineHeight = smallFont.getHeight() + getLineSpacing();

        //total image height
        int imageHeight = lineHeight*(strings.length+4)+ getPadding()*3+21;

        //draw widget
        Image txtImg = Image.createImage(width-width/10,imageHeight);

        Graphics gc = txtImg.getGraphics();

        gc.drawImage(createTiledBackground(width-width/10,imageHeight),0,0,
                     Graphics.TOP|Graphics.LEFT);

        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],(width-width/10)/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);

        Image flag = null;
        try {
            flag = Image.createImage("/francie.png");
        } catch (IOException ex) {
        }
        gc.drawString(click,(width-width/10)/2,yOffset+lineHeight*strings.length,
                      Graphics.HCENTER|Graphics.TOP);

        gc.drawImage(flag,(width-width/10)/2,
                     yOffset+lineHeight*(strings.length+1),
                     Graphics.HCENTER|Graphics.TOP);

        //Support
        yOffset = yOffset+lineHeight*(strings.length+1)+21+getPadding();
        // yOffset now sits 21 pixels plus one padding below the image row, matching the 21 and the
        // extra padding counted in imageHeight; changing one without the other misplaces the
        // support block.
        gc.drawString(support,(width-width/10)/2,yOffset,
                      Graphics.HCENTER|Graphics.TOP);
        gc.setFont(smallBoldFont);
        gc.drawString(spt,(width-width/10)/2,yOffset+lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        gc.setFont(smallFont);
        gc.drawString(sptTele,(width-width/10)/2,yOffset+lineHeight*2,
                      Graphics.HCENTER|Graphics.TOP);
        return txtImg;
    }

    /**
     * Content rows are n prompt lines, the click row, a blank row, m rate lines, another blank
     * row, then eight single lines for the promoter and support blocks, giving n + m + 11 rows
     * plus two paddings. Each later y is yOffset plus its row index times lineHeight, so adding a
     * line means shifting every following index and the 11 together.
     */
    public Image createUkPaymentImage(String[] info) {
        //get wrapped strings
        String buySms = "Activate full version of Train Tycoon by sending sms '"+
        info[0]+"' to "+info[1]+" for "+info[2]+"?";

        String[] strings = wrapText(buySms,smallFont,width-width/10);

        String click = "Click 'Yes' to activate.";

        String standardRates = "Standard network rates for sending sms may apply. This is one time final fee. This is not a subsription service.";

        // Wrapped separately so its line count m feeds both the height and the row indices that
        // follow.
        String[] stndRts = wrapText(standardRates,smallFont,width-width/10);


        String premiumService = "Service promoted by:";
        String premiumOne = "Poseidon House";
        String premiumTwo = "Waterfront Business Park";
        String premiumThree = "Plymouth";
        String premiumFour = "PL4 OSN";

        String support = "Support:";
        String spt = "info@tunapay.com";
        String sptTele = "+442088205234";

        //get line height
        int lineHeight = smallFont.getHeight() + getLineSpacing();

        //total image height
        int imageHeight = lineHeight*(strings.length+stndRts.length+11)+
            getPadding()*2;

        //draw widget
        Image txtImg = Image.createImage(width-width/10,imageHeight);

        Graphics gc = txtImg.getGraphics();
        gc.drawImage(createTiledBackground(width-width/10,imageHeight),0,0,
                     Graphics.TOP|Graphics.LEFT);

        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],(width-width/10)/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);
        gc.drawString(click,(width-width/10)/2,yOffset+lineHeight*strings.length,
                      Graphics.HCENTER|Graphics.TOP);

        //Standard rates
        for (int i =0; i<stndRts.length;i++)
            gc.drawString(stndRts[i],(width-width/10)/2,
                          yOffset+lineHeight*(strings.length+2)+(lineHeight*i),
                          Graphics.HCENTER|Graphics.TOP);

        //premium service
        gc.setFont(smallBoldFont);
        gc.drawString(premiumService,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+3)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        gc.setFont(smallFont);
        gc.drawString(premiumOne,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+4)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        gc.drawString(premiumTwo,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+5)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        gc.drawString(premiumThree,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+6)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        gc.drawString(premiumFour,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+7)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);

        //Support
        gc.setFont(smallBoldFont);
        gc.drawString(support,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+8)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);

        gc.setFont(smallFont);
        gc.drawString(spt,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+9)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        gc.drawString(sptTele,(width-width/10)/2,
                      yOffset+(strings.length+stndRts.length+10)*lineHeight,
                      Graphics.HCENTER|Graphics.TOP);
        return txtImg;
    }

    /**
     * Adds a terms block only when PaymentLocale returns text for info[3]. The image holds n
     * prompt lines and the click line, plus four rows when terms exist: a blank row, a bold
     * heading and two lines. For example, n = 3 gives 4 rows, or 8 with terms.
     */
    public Image createDefaultPaymentImage(String[] info) {
        //    info[0] = keyword
        //    info[1] = short code
        //    info[2] = price
        //    info[3] = country code

        String buySms = "Activate full version of Train Tycoon by sending sms '"+
            info[0]+"' to "+info[1]+" for "+info[2]+"?";

        String[] strings = wrapText(buySms,smallFont,width-width/10);
        String click = "Click 'Yes' to activate.";

        //get terms text
        String termsText = PaymentLocale.getLocaleText(info[3]);

        //get line height
        int lineHeight = smallFont.getHeight()+getLineSpacing();

        //total image height
        int imageHeight = lineHeight*(strings.length+1)+getPadding()*2;
        if (termsText!=null)
            imageHeight+=lineHeight*4;

        //draw widget
        Image txtImg = Image.createImage(width-width/10,imageHeight);

        Graphics gc = txtImg.getGraphics();
        gc.drawImage(createTiledBackground(width-width/10,imageHeight),0,0,
                Graphics.TOP|Graphics.LEFT);

        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],(width-width/10)/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);

        yOffset+=strings.length*lineHeight;
        gc.drawString(click,(width-width/10)/2,yOffset,
                      Graphics.HCENTER|Graphics.TOP);

        if (termsText!=null) {
            // Skips one blank row after the click line.
            yOffset += 2*lineHeight;
            // The terms text must split on the pilcrow into at least three parts; only the first
            // three are drawn, and fewer parts throw ArrayIndexOutOfBoundsException.
            String[] txt = StringUtils.split(termsText,"¶");
            gc.setFont(smallBoldFont);
            gc.drawString(txt[0],(width-width/10)/2,yOffset,
                          Graphics.HCENTER|Graphics.TOP);
            yOffset += lineHeight;
            gc.setFont(smallFont);
            gc.drawString(txt[1],(width-width/10)/2,yOffset,
                          Graphics.HCENTER|Graphics.TOP);
            gc.drawString(txt[2],(width-width/10)/2,yOffset+lineHeight,
                          Graphics.HCENTER|Graphics.TOP);
        }
        return txtImg;
    }

    /**
     * Rows are n prompt lines, the click line, a bold heading and c wrapped terms lines, so the
     * height is lineHeight*(n + c + 2) plus two paddings; no blank rows separate the sections.
     */
    public Image createCanadaPaymentImage(String[] info) {

        String buySms = "Activate full version of Train Tycoon by sending sms '"+
            info[0]+"' to "+info[1]+" for "+info[2]+"?";

        String[] strings = wrapText(buySms,smallFont,width-width/10);
        String click = "Click 'Yes' to activate.";

        String complete = "Complete terms:";
        String completeTerms = "Standard message rates for sending sms may apply. The charge will be "+
        "billed to your wireless phone bill or deducted from your prepaid "+
        "balance. You confirm you have read and agreed to these Terms and "+
        "Conditions, and are the owner of the phone or have permission of the "+
        "owner to incur this charge. If you are under 18, you confirm that you "+
        "have parental permission and consent to incur this charge. Supported "+
        "Carriers Include: Aliant Mobility, Bell Mobility, Fido, MTS, Northern"+
        "Tel Mobility, Rogers Wireless, SaskTel Mobility, Télébec Mobilité, "+
        "TELUS Mobility and Virgin Mobile Canada. For more information text "+
        "'HELP', 'AIDE' or 'INFO' to short code 88188 or call us toll free at "+
        "+1 866 543 0618.";

        String[] completeTxt = wrapText(completeTerms,smallFont,
                                        width-width/10);

        //get line height
        int lineHeight = smallFont.getHeight() + getLineSpacing();

        //total image height
        int imageHeight =lineHeight*(strings.length+completeTxt.length+2)+getPadding()*2;

        //draw widget
        Image txtImg = Image.createImage(width-width/10,imageHeight);

        Graphics gc = txtImg.getGraphics();
        gc.drawImage(createTiledBackground(width-width/10,imageHeight),0,0,
                     Graphics.TOP|Graphics.LEFT);
        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],(width-width/10)/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);

        gc.drawString(click,(width-width/10)/2,
                      yOffset+lineHeight*strings.length,
                      Graphics.HCENTER|Graphics.TOP);

        gc.setFont(smallBoldFont);
        gc.drawString(complete,(width-width/10)/2,
                      yOffset+lineHeight*(strings.length+1),
                      Graphics.HCENTER|Graphics.TOP);

        gc.setFont(smallFont);
        for (int i =0; i<completeTxt.length;i++)
            gc.drawString(completeTxt[i],(width-width/10)/2,
                          yOffset+lineHeight*(strings.length+2)+lineHeight*i,
                          Graphics.HCENTER|Graphics.TOP);
        return txtImg;
    }

    /**
     * Localized prompt with a support block. The rows used are n prompt lines, the click line, a
     * blank row and three support lines at n+2 to n+4, while the height reserves n+6 rows, which
     * leaves one spare row above the bottom padding.
     */
    public Image createBrazilPaymentImage(String[] info) {
        int localWidth = width-width/10;
        String buySms = "Ativar versão completa de Train Tycoon, enviando sms '"+info[0]+"' a "+info[1]+" de "+info[2]+"?";
        String[] strings = wrapText(buySms,smallFont,localWidth);
        String click = "Clique em 'Sim' para ativar.";

        String support = "Suporte:";
        String spt = "info@tunapay.com";
        String sptTele = "+3531800812799";


        //get line height
        int lineHeight = smallFont.getHeight() + getLineSpacing();

        //total image height
        int imageHeight = lineHeight*(strings.length+6)+getPadding()*2;

        //draw widget
        Image txtImg = Image.createImage(localWidth,imageHeight);

        Graphics gc = txtImg.getGraphics();
        gc.drawImage(createTiledBackground(localWidth,imageHeight),0,0,
                     Graphics.TOP|Graphics.LEFT);

        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],localWidth/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);

        gc.drawString(click,localWidth/2,yOffset+lineHeight*strings.length,
                      Graphics.HCENTER|Graphics.TOP);

        // Moves past the click row and one blank row.
        yOffset += lineHeight*(strings.length+2);
        //Support
        gc.setFont(smallBoldFont);
        gc.drawString(support,localWidth/2, yOffset,
                      Graphics.HCENTER|Graphics.TOP);
        yOffset += lineHeight;
        gc.setFont(smallFont);
        gc.drawString(spt,localWidth/2, yOffset,Graphics.HCENTER|Graphics.TOP);
        yOffset += lineHeight;
        gc.drawString(sptTele,localWidth/2, yOffset,
                      Graphics.HCENTER|Graphics.TOP);
        return txtImg;
    }

    /**
     * Unlike the other layouts, the click prompt is wrapped too, and its line count k is added to
     * the reserved rows, giving lineHeight*(n + 4 + k) plus two paddings.
     */
    public Image createSwedenPaymentImage(String[] info) {
        int localWidth = width-width/10;
        String buySms = "Aktivera fullversionen av Train Tycoon genom att skicka ett sms '"+info[0]+"' till nummer "+info[1]+" för "+info[2]+"?";
        String[] strings = wrapText(buySms,smallFont,localWidth);
        String click = "Klicka på 'Ja' för att aktivera.";
        String[] clickLines = wrapText(click,smallFont,localWidth);
        // Writes the prompt's wrapped line count to standard output on each call.
        System.out.println("clickLines.length: "+clickLines.length);

        String support = "Support:";
        String spt = "info@tunapay.com";
        String sptTele = "+46317990172";

        //get line height
        int lineHeight = smallFont.getHeight() + getLineSpacing();

        //total image height
        int imageHeight = lineHeight*(strings.length+4+clickLines.length)+getPadding()*2;

        //draw widget
        Image txtImg = Image.createImage(localWidth,imageHeight);

        Graphics gc = txtImg.getGraphics();
        gc.drawImage(createTiledBackground(localWidth,imageHeight),0,0,
                     Graphics.TOP|Graphics.LEFT);
        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],localWidth/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);

        // The first click line sits directly under the last prompt line.
        int y = yOffset+strings.length*lineHeight;
        for (int i =0; i<clickLines.length;i++)
            gc.drawString(clickLines[i],localWidth/2,y+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);
        // Adds clickLines.length in pixels rather than lines, so the support block starts two
        // lineHeights below the first prompt line, plus a few pixels.
        yOffset = y + 2*lineHeight + clickLines.length;
        gc.setFont(smallBoldFont);
        gc.drawString(support,localWidth/2, yOffset,
                      Graphics.HCENTER|Graphics.TOP);
        yOffset += lineHeight;
        gc.setFont(smallFont);
        gc.drawString(spt,localWidth/2, yOffset,Graphics.HCENTER|Graphics.TOP);
        yOffset += lineHeight;
        gc.drawString(sptTele,localWidth/2, yOffset,
                      Graphics.HCENTER|Graphics.TOP);
        return txtImg;
    }

    /**
     * A prompt followed by one blank row and a wrapped operator notice, with no separate click
     * line or support block; the height is lineHeight*(n + c + 1) plus two paddings.
     */
    public Image createMexicoPaymentImage(String[] info)
    {
        int localWidth = width-width/10;
        String buySms = "Enviar el sms '"+info[0]+"' al número "+info[1]+" del precio de "+info[2]+" Iva Incluido para activar la versión completa de este app?";
        String[] strings = wrapText(buySms,smallFont,localWidth);

        //operator and customer service notice
        String clientService = "Servicio disponible para usuarios Telcel, Movistar, Iusacell, Unefón y Nextel. Los operadores no son responsables del servicio, su contenido ni su publicidad. Atención a clientes: 01800 800 2300 o info@tunapay.com. Responsable del servicio: Movilaction SA de CV.";
        // width-width/10 equals localWidth, so both blocks wrap to the same width.
        String[] clientSrvc = wrapText(clientService,smallFont,width-width/10);
        //get line height
        int lineHeight = smallFont.getHeight() + getLineSpacing();
        //total image height
        int imageHeight = lineHeight*(strings.length+clientSrvc.length+1)+2*getPadding();
        //draw widget
        Image txtImg = Image.createImage(localWidth,imageHeight);
        Graphics gc = txtImg.getGraphics();
        gc.drawImage(createTiledBackground(localWidth,imageHeight),0,0,
                     Graphics.TOP|Graphics.LEFT);
        gc.setFont(smallFont);
        int yOffset = getPadding();
        //render payment terms
        for (int i =0; i<strings.length;i++)
            gc.drawString(strings[i],localWidth/2,yOffset+(i*lineHeight),
                          Graphics.HCENTER|Graphics.TOP);

        // Skips the prompt rows and one blank row.
        yOffset+=(strings.length+1)*lineHeight;
        for (int i =0; i<clientSrvc.length;i++)
            gc.drawString(clientSrvc[i],localWidth/2, yOffset+i*lineHeight,
                          Graphics.HCENTER|Graphics.TOP);
        return txtImg;
    }
}
