import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

class NewFrame extends JFrame implements ActionListener {
	
	/**
	 * Application class passed to the launcher when returning; the launcher call itself uses
	 * Kgeometry2.class, not this string.
	 */
	public static final String APP_ID = "Kgeometry2";

	// Create an object to work with the history file
	public final HistoryData history = new HistoryData();

	//data coming from the loader
	private final int level, case1, page, choice, fromwhereLoader;
	private final int userId; 


	//global variables
	String filenameSt;
	private Formatter output; // outputs data to file
	float xpixel, ypixel;
	int fontSize;
	int xpos, ypos, xwidth, yheight, xIconWidth, yIconHeight;
	int xhelp, yhelp, xhelpinitial, yhelpinitial, helpwidth, helpheight;
	int screenW, screenH;
	float ratio;
	
	//Method to read the history file
	public void readHistoryFile() {
		history.readhistoryfile();
	}
	
	//Method to write records to the history file
	public void writeHistoryFile(int i) {
		history.writehistoryfile(i);
	}


	//Information about each figure
	int tries[] = new int[7];     //how many questions have been asked for each figure
	int successes[] = new int[7]; //how many questions have been answered correctly
	
	//Information about each moving Picture of each figure
	int xpicture[] = new int[7], ypicture, movingpicture, solidofmovingpicture, thebox, theclickedbox;
	int whichpictureLabel[][] = new int[7][7], xpictureLabel[] = new int[7];
	int ypictureLabel[] = new int[7];
	int solidofLabel[] = new int[7];
	int xboxpos1[] = new int[7], xboxpos2[] = new int[7];
	int xpictpos1[] = new int[7], xpictpos2[] = new int[7];
	int ypictpos1, ypictpos2, yboxpos1, boxofsolid[] = new int[7];
	int pictwidth, pictheight;
	
	// Order number of each picture's view and how many pictures of each solid
	int siraInsolidofLabel[] = new int[7],
		howmanypicturessolid[] = new int[7];
	//Information about each Box
	int xboxLabel[] = new int[7], yboxLabel, boxwidth, boxheight, ysolidLabel1;
	//Information about each bottom Solid
	int solidwidth, solidheight, solid2width, solid2height;
	int xsolidLabel[] = new int[7], ysolidLabel, xbox[] = new int[7], ybox, fromwhere;
	int picturesinboxes, Fraction, Sira, Thepic, theerror;
	/*
	 * buttons
	 */
	JButton playb, exitb, homeb, instructions1b,
			historyb, newhistoryb;
	//other DisplaysList
	ImageIcon byeIcon, playIcon, homeIcon, instructionsIcon, pictureIcon, explainIcon, solidIcon[], solid2Icon[], boxIcon, wallIcon;
	//JLabels
	JLabel explainLabel,  infoLabel, numsuccessLabel[], pictureLabel[][], solidLabel[], solid2Label[], boxLabel[], wallPanelLabel;
	//JPanels
	JPanel historyPanel, infoPanel, successPanel[], triesPanel[], numsuccessPanel[], backgroundPanel;
	JPanel timePanel, floorPanel, explainPanel;
	//checking movements of figures and positions in boxes
	boolean pictureLabelhasmoved[] = new boolean[7];
	boolean picturehasmoved[][] = new boolean[7][7],
			hastakenhelp[] = new boolean[7],
			clickedwrong[] = new boolean[7];

	//Miscellaneous
	boolean wait;               // Are clicks ignored while a sound is playing?
	boolean answerisgiven;	    // Has the user answered the question?
	boolean exit;				// continue or exit program
	boolean boxisclicked;       // Has a box been clicked?
	boolean firsttime;          // is it the first time the program runs?
	boolean iswritteninfile;	// has the history been saved into a file?
	boolean isgivinghelp;		// is the program giving help to the user?
	Scanner input;              // reads records from file
	
	// NewFrame constructor with NO arguments
    public NewFrame() 
      {
        // Read the arguments sent from the Loader page

        // Read the level, case, page, choice, fromWhere.
        level = Integer.parseInt(System.getProperty("lvl", "0"));
        case1 = Integer.parseInt(System.getProperty("case", "0"));
        page = Integer.parseInt(System.getProperty("page", "0"));
        choice = Integer.parseInt(System.getProperty("choice", "0"));
        fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));

        // Read the user's id
        userId = Integer.parseInt(System.getProperty("usr", "0"));

	    filenameSt = "KData2/history"+ Integer.toString(userId) + ".txt"; //Name of the file that keeps the historical data
        
	    fromwhere = 1;   // initial choices

        // The X button must not close the frame directly. The listener below hands control back to
        // the launcher with the values received at start-up.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        //****** The following Window Listener responds to the X button
        addWindowListener(new WindowAdapter()
             {
               @Override
               public void windowClosing(WindowEvent e)
                 {
				 // fromwhere is 1 on the choices screen and 2 during play. Both cases return to
				 // the launcher the same way.
				 if (fromwhere == 1){
					try {
						AppLauncher.returnToEnLoaderAndExit(Kgeometry2.class, level, case1, page, choice, fromwhereLoader, userId);
					} catch (Exception ex) { }
				 }

				 if (fromwhere == 2){
					 try {
						 AppLauncher.returnToEnLoaderAndExit(Kgeometry2.class, level, case1, page, choice, fromwhereLoader, userId);
					 } catch (Exception ex) { }
				 }
               }
             }
           );

        // Set initial parameters
        ratio = 0.56222546F;
        // Must run before any position below, since all of them multiply by xpixel and ypixel.
        adjustscreen();		// adjust screen size and scaling factors
    	xhelpinitial = (int) (1270 * xpixel);
    	yhelpinitial = (int) (10 * ypixel);
    	helpwidth    = (int) (40 * xpixel);
    	helpheight   = (int) (40 * ypixel);

		// positions of movable pictures of solids
    	for (int i = 1; i < 7; i++) {
			// Six picture slots 180 design pixels apart, starting at x = 180. Index 0 of these
			// arrays is never used.
			xpicture[i]  = (int) ((180 + (i - 1) * 180) * xpixel);
			xpictpos1[i] = xpicture[i];
			// xpictpos1..xpictpos2 is the horizontal band that helpisaout() treats as inside a
			// picture.
			xpictpos2[i] = xpicture[i] + (int) (110 * xpixel);
		}
		solidwidth   = (int) (140 * xpixel);
		solidheight  = (int) (40 * ypixel);
		solid2width  = (int) (50 * xpixel);
		solid2height = (int) (15 * ypixel);
		ypicture     = (int) (80 * ypixel);
		pictwidth    = (int) (150 * xpixel);
		pictheight   = (int) (140 * ypixel);
		ypictpos1    = ypicture - (int)(0.75 * helpwidth);
		ypictpos2    = ypicture + (int) (0.9 * pictwidth);
		ysolidLabel1  = (int) (235 * ypixel);

		//Positions of Boxes
		for (int i = 1; i < 7; i++) {
			// Boxes are 220 design pixels apart and 210 wide, so there is a 10-pixel gap between
			// them. Each solid label is offset 25 pixels into its box.
			xboxLabel[i] = (int) (30 * xpixel + (i - 1) * 220 * xpixel);
			xsolidLabel[i] = (int) (55 * xpixel + (i - 1) * 220 * xpixel);
			xboxpos1[i] = xboxLabel[i] + (int) (10 * xpixel);
			xboxpos2[i] = xboxpos1[i] + (int) (170 * xpixel);
		}
		yboxLabel   = (int) (320 * ypixel);
		yboxpos1 =   yboxLabel - (int)(90 * ypixel);
		boxwidth    = (int) (210 * xpixel);
		boxheight   = (int) (300 * ypixel);
		ysolidLabel = (int) (640 * ypixel);

		//*****Set window parameters
		setSize(screenW, screenH);
		// With a null layout every component keeps the bounds set on it. Components are hidden by
		// moving them to negative x or giving them zero size, never by removing them.
		setLayout(null);
		setVisible(true);


		//Create all icons
		findIconsizes(75, 60);
		byeIcon  = new ImageIcon(new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		playIcon  = new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
		homeIcon  = new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(75, 60);
		instructionsIcon  = new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
				
		// The sky background is scaled to the full window, so the size is passed in design pixels.
		findIconsizes(1366, 768);		
		wallIcon  = new ImageIcon(new ImageIcon("Files/Pic/sky.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

		solidIcon  = new ImageIcon[7];
	     for (int i = 1; i < 7; i++) 
		  {
			String kk = Integer.toString(i);
			String kk0;
			kk0 = "Files/Pic4/figure" + kk + "b.gif";
			solidIcon[i]  = new ImageIcon(new ImageIcon(kk0).getImage().getScaledInstance(solidwidth, solidheight, Image.SCALE_SMOOTH));
		  }
		solid2Icon  = new ImageIcon[7];
		for (int i = 1; i < 7; i++) 
		 {
			String kk = Integer.toString(i);
			String kk0;
			kk0 = "Files/Pic4/figure" + kk + "b.gif";
			solid2Icon[i]  = new ImageIcon(new ImageIcon(kk0).getImage().getScaledInstance(solid2width, solid2height, Image.SCALE_SMOOTH));
		 }

		//*****Create and place the buttons playb, homeb, historyb and newhistoryb
		playb  = new JButton(playIcon);
		exitb  = new JButton(byeIcon);
		homeb  = new JButton(homeIcon);
		int fontSize = (int) (18 * xpixel);
		historyb = new JButton("HISTORY");
		historyb.setFont(new Font("Serif", Font.PLAIN, fontSize));
		historyb.setForeground(Color.blue);
		historyb.addActionListener(this);
		newhistoryb = new JButton("CLEAR HISTORY");
		newhistoryb.setFont(new Font("Serif", Font.PLAIN, fontSize));
		newhistoryb.addActionListener(this);
		newhistoryb.setForeground(Color.blue);
		instructions1b = new JButton(instructionsIcon);

		//*****Create and place the Panels used for presenting results
		numsuccessPanel = new JPanel[13];
		numsuccessLabel = new JLabel[13];
		successPanel = new JPanel[13];
		triesPanel   = new JPanel[13];
		for (int i = 1; i < 13; i++) 
		 {
			//Number of successes out of tries for each figure
			numsuccessPanel[i] = new JPanel(); 
			numsuccessPanel[i].setSize((int) (150 * xpixel), (int) (50 * ypixel));
			numsuccessLabel[i] = new JLabel();
			numsuccessPanel[i].setBackground(Color.yellow);
			successPanel[i]  = new JPanel(); //those successes
			triesPanel[i]    = new JPanel(); //and those tries
			//And their widths and colors
			triesPanel[i].setSize((int) (350 * xpixel), (int) (50 * ypixel));
			successPanel[i].setSize((int) (350 * xpixel), (int) (50 * ypixel));
			successPanel[i].setBackground(Color.green);
			triesPanel[i].setBackground(Color.yellow);
		 }
		
		//Info Panels
		backgroundPanel = new JPanel();
		historyPanel = new JPanel();
		wallPanelLabel  = new JLabel(wallIcon);
		infoPanel = new JPanel();
		fontSize = (int) (24 * xpixel);
		infoLabel = new JLabel("RECOGNITION OF SOLIDS");
		infoLabel.setForeground(Color.blue);
		infoLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		infoLabel.setVerticalAlignment(SwingConstants.CENTER);

		//Explanation panel for Successes / tries
		explainPanel = new JPanel();
		explainPanel.setSize((int) (150 * xpixel), (int) (30 * ypixel));
		fontSize = (int) (15 * xpixel);
		explainLabel = new JLabel("SUCC. / TRIES");
		explainLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		explainLabel.setHorizontalAlignment(SwingConstants.CENTER);
		explainLabel.setVerticalAlignment(SwingConstants.CENTER);
		explainLabel.setForeground(Color.blue);

		fontSize = (int)(18 * xpixel);
		infoPanel.setBackground(Color.pink);

		//Labels for solid Pictures
		pictureLabel = new JLabel[7][6];
	      for (int j = 1; j < 7; j++) 
		   {
			 String kk0 = "Files/Pic4/L"+Integer.toString(j);
			 for (int i = 1; i < 6; i++) 
			  {
				String kk1 = kk0 + "_" + Integer.toString(i) + ".gif";
				findIconsizes(150, 140);
				pictureIcon  = new ImageIcon(new ImageIcon(kk1).getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
				pictureLabel[j][i]  = new JLabel(pictureIcon);
			  }
		   }
		//Labels for solid Figures
		solidLabel  = new JLabel[7];
		for (int i = 1; i < 7; i++) 
		  solidLabel[i]  = new JLabel(solidIcon[i]);
		solid2Label  = new JLabel[7];
		for (int i = 1; i < 7; i++) 
		  solid2Label[i]  = new JLabel(solidIcon[i]);

		boxIcon  =  new ImageIcon(new ImageIcon("Files/Pic/box.gif").getImage().getScaledInstance(boxwidth, boxheight, Image.SCALE_SMOOTH));
		boxLabel  = new JLabel[7];
		for (int i = 1; i < 7; i++) 
		  boxLabel[i]  = new JLabel(boxIcon);
		
		//Add to Frame all placed elements
		//Buttons
		add(playb);
		playb.addActionListener(this);
		add(exitb);
		exitb.addActionListener(this);
		add(homeb);
        homeb.addActionListener(this);
		add(instructions1b);
		instructions1b.addActionListener(this);
		//Panels for results (successes, tries)
		for (int i = 1; i < 13; i++) 
		 {
		   add(numsuccessLabel[i]);
		   add(numsuccessPanel[i]);
		   add(successPanel[i]);
		   add(triesPanel[i]);
		 }
		//Solid Figures of the history display
		for (int i = 1; i < 7; i++) 
			add(solidLabel[i]);
		//Solid Figures under the boxes
		for (int i = 1; i < 7; i++) 
			add(solid2Label[i]);
		// Solid Boxes
		for (int i = 1; i < 7; i++) 
		{
			add(boxLabel[i]);
			// Each box and picture gets its own listener instance. mouseClicked tells them apart
			// by comparing the event source.
			boxLabel[i].addMouseListener(new theMouseListener());
        }
		//Solid pictures
		for (int i = 1; i < 7; i++) 
		 {
			for (int j = 1; j < 6; j++) 
			 {
			   add(pictureLabel[i][j]);
			   pictureLabel[i][j].addMouseListener(new theMouseListener());
			 }
		 }

		add(historyb);
        add(newhistoryb);
		add(infoLabel);
		add(infoPanel);
		add(explainLabel);
		add(explainPanel);
		add(backgroundPanel);
        add(historyPanel);
		// Added last, so the full-screen sky label sits at the bottom of the z-order and does not
		// cover the buttons and labels added before it.
		add(wallPanelLabel);
		//Clicks are not ignored
		wait = false; 
			
		//Still on first time running
		firsttime = true; 
				
		// Sets the choices screen, but playb and exitb are placed only after this call. Their
		// bounds do not depend on it.
		screenForChoices(); // to initial screen
		//Place Play Button at x,y position and width, height size
		//Place play button
		findtheposition(10, 10, 75, 60);
		playb.setBounds(xpos, ypos, xwidth, yheight);
		//Place exit button
		findtheposition(10, 80, 75, 60);
		exitb.setBounds(xpos, ypos, xwidth, yheight);

	}

	/**
	 * Fits a 1366:768 area inside the screen, then keeps 96% of the height. If the screen is wider
	 * than 1366:768, height limits the size; otherwise width does. Example 1920x1080: 1080/1920 =
	 * 0.5625 is not below the ratio, so screenW = 1920, screenH = (int)(0.96 * 1079) = 1035,
	 * xpixel ≈ 1.406, ypixel ≈ 1.348. Example 2560x1080: width limits nothing, so screenW = 1920
	 * and screenH = 1036.
	 */
	public void adjustscreen(){
		/* Search for screen's sizes
		 * define ratio (=height/width) and
		 * the pixels for scaling
		 */
		ratio = 0.56222546F;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int width = screenSize.width;
		int height = screenSize.height;
		float screenRatio = (float) height / width,
				inverseRatio = (float) 1366 / 768;
		if (screenRatio < ratio){
			screenH = height;
			screenW  = (int) (inverseRatio * screenH);
			screenH = (int) (0.96 * screenH);
			xpixel = screenW / 1366.0F;
			ypixel = screenH / 768.0F;
		}
		else {
			screenW = width;
			screenH = (int) (ratio * screenW);
			screenH = (int) (0.96 * screenH);
			xpixel = screenW / 1366.0F;
			ypixel = screenH / 768.0F;
		}

	}

	/**************** actionPerformed *************/
	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == historyb) 
		   {
			readhistory();                 //Read History file	
			displayHistory();	 	       //Display historical data
		   }
		if (e.getSource() == newhistoryb)  //if user presses "new History" button
		   {
			initialiseHistory(2);        //Clear History File and set initials tries[] and successes[]
		   }
		
		if (e.getSource() == playb)
		   { 
			// Set before the screen changes so the close button already sees the play state.
			fromwhere = 2;
			clearScreenOfplay(); //first clear the screen for initials positions
			screenForPlay();     //then adjust the play screen
			// Play and home stay disabled until picturesmove finishes all six pictures and
			// re-enables them.
			playb.setEnabled(false);
			homeb.setEnabled(false);
		   }
		
		if (e.getSource() == homeb)  
		  {
			fromwhere = 1; 
			screenForChoices();
		  }
		
		if (e.getSource() == exitb)   {
			try {
				AppLauncher.returnToEnLoaderAndExit(Kgeometry2.class, level, case1, page, choice, fromwhereLoader, userId);
			} catch (Exception ex) { }
		}
		
		// Instructions are ignored while another sound thread holds wait. The sound runs on its
		// own thread so the event thread is not blocked by its sleep.
		if (wait == false && e.getSource() == instructions1b)
		{ 
			giveinstructions instructions1 = new giveinstructions();
			new Thread(instructions1).start();
		}
		
	}               //End of actionPerformed method

	/**********findtheposition*******************/		
	public void findtheposition(int a, int b,
			int width, int height) {
		/* 
		 * Determines the scaled position and size of the buttons,
		 * labels or panels
		 */
		xpos    = (int) (a * xpixel);
		ypos    = (int) (b * ypixel);
		xwidth  = (int) (width * xpixel);
		yheight = (int) (height * ypixel);
	}

	/************findIconsizes******************/		
	public void findIconsizes(int width, int height) {
		/*
		 * Specifies the width, height of the Icons used in this application
		 */
		xIconWidth    = (int) (width * xpixel);
		yIconHeight   = (int) (height * ypixel);
	}

	/************atleast3solids*****************/
	public boolean atleast3solids(int a){  
		/*
		 * A test method to be called from {@code} definethepictures() {@code} 
		 * method
		 */
		boolean ok = true;
		int i, k[] = new int[7];
		k[a] = 0;
		for (i=1;i< 6;i++)
		   if (solidofLabel[i] == a)
			{
				k[a] = k[a] + 1;
				if (k[a] == 2) ok = false;
			}
		return ok;
	}


	/**************definethepictures*****************/
	public void definethepictures(){
		/*
		 * Choose randomly the figures that 
		 * will be the basis of each question.
		 */
		int  i;
		// Clearing to 0 matters: atleast3solids() scans slots that definethepictures() has not
		// filled yet, and those must not match any solid 1..6.
		for (i=1;i< 7;i++)
		 {
			solidofLabel[i] = 0;
			siraInsolidofLabel[i] = 0;
		 }
		
		Random rand = new Random();
		int k = 0;				
		// Draws solids 1..6 until six slots are filled, redrawing any solid rejected by
		// atleast3solids(). Six solids allowed twice each always leave a valid draw, so the loop
		// ends.
		while (k < 6) {
			int s = rand.nextInt(6) + 1;
			if (atleast3solids(s)){      // to avoid to have more than 2 figures of the same kind
				k = k + 1;
				solidofLabel[k] = s;
			}
		}
	}
	
	/******************findsirainSolid*************/
	public void findsirainSolid(int picture, int solid){
		/*
		 * Each picture shows a view of its solid, chosen by an order number.
		 * When a solid appears twice, the second picture gets an order number
		 * different from the first one.
		 */
		int i, s, k, bb;
		k = 0;
		// The picture's own entry is still 0 from definethepictures(), so it never counts as the
		// earlier picture.
		for (i = 1; i < 7; i++) 
			if (solidofLabel[i] == solid){
				if (k == 0) 
					k = siraInsolidofLabel[i];
			}

		Random rand = new Random();
		s = 6;
		while (s == 6){
			bb = rand.nextInt(5) + 1;
			if (k == 0){
				s = bb;
				siraInsolidofLabel[picture] = bb;
			}
			else{
				if (bb != k){
					s = bb;
					siraInsolidofLabel[picture] = bb;
				}
			}
		}
	}
	
	
	/*********************definesirainsolid*************/
	public void definesirainsolid(){
		/*
		 * Count the pictures of each solid and call findsirainSolid() for each picture
		 */
		int i; 
		for (i=1;i<7;i++) 
			howmanypicturessolid[i] = 0;
		// Counts cover slots 1..5 only. The counts are filled but not read by the code shown.
		for (i=1;i<6;i++) {
			int kk = solidofLabel[i];
			if(kk > 0) 
				howmanypicturessolid[kk] = howmanypicturessolid[kk] + 1;
		}
			
		// Runs in ascending slot order, so the second picture of a solid always sees the first
		// one's view number already set.
		for (i=1;i<7;i++) {
			int k = solidofLabel[i];
			if (k > 0)
					findsirainSolid(i, k);
		}
	}
	
	
	/****************imagesrun*************************/
	public void imagesrun() {
		/*
		 * Set up a new round: choose the pictures, set the initial positions
		 * of the pictures, boxes and solids and start moving the pictures.
		 */
		     
		//Initialize vectors and indices
		int i;
		picturesinboxes = 0;
		isgivinghelp = false;
		instructions1b.setEnabled(false);

		for (i = 1; i < 7; i++) {
			hastakenhelp[i] = false;
			clickedwrong[i] = false;
		}
		
		answerisgiven = false;
		xhelp = xhelpinitial;
		yhelp = yhelpinitial;
		// The order matters: view numbers depend on the solids chosen first, and the bounds below
		// need both.
		definethepictures(); //Setting the figures to be questioned
		definesirainsolid(); //Setting the view of each picture
		
		//positions of solid pictures
		for (i = 1; i < 7; i++) {
			int j = solidofLabel[i];
			int k = siraInsolidofLabel[i];
			pictureLabel[j][k].setBounds(xpicture[i],
					ypicture,				pictwidth, pictheight);
			// Maps a (solid, view) label back to its slot. Two slots never share a label because a
			// repeated solid gets a different view.
			whichpictureLabel[j][k] = i;
			xpictureLabel[i] = xpicture[i];
			ypictureLabel[i] = ypicture;
			pictureLabelhasmoved[i] = false;
		}

		for (i = 1; i < 7; i++) {
			for (int j = 1; j < 6; j++) {
				picturehasmoved[i][j] = false;
			}
		}
		//position of boxes and solids
		for (i = 1; i < 7; i++) {
			boxLabel[i].setBounds(xboxLabel[i], yboxLabel, boxwidth, boxheight);
			solid2Label[i].setBounds(xsolidLabel[i], ysolidLabel, solidwidth, solidheight);
			// Box i always belongs to solid i. mouseClicked and errorsound rely on this mapping.
			boxofsolid[i] = i;
		}
		
		//position of instructions button
		findtheposition(10, 220, 75, 60);
		instructions1b.setBounds(xpos, ypos, xwidth, yheight);
		//start moving pictures   
		picturesmove pmove = new picturesmove(); 
		// The animation sleeps between steps, so it runs on its own thread to keep the event
		// thread free for box clicks.
		new Thread(pmove).start();

	}

	/*************clearHistoryDisplay*******************************************/
	public void clearHistoryDisplay(int a) {
		// Only a == 1 does anything; any other value leaves the display unchanged.
		if (a == 1) {
			for (int k = 1; k < 13; k++) {
				numsuccessPanel[k]
						.setBounds(-400, 0, 50, 50);
				numsuccessLabel[k]
						.setBounds(-400, 0, 50, 50);
				successPanel[k].setBounds(-400, 0, 50, 50);
				triesPanel[k].setBounds(-400, 0, 50, 50);
			}
			explainPanel.setBounds(-1000, 0, 0, 0);
			explainLabel.setBounds(-1000, 0, 0, 0);
			for (int j = 1; j < 7; j++) {
				solid2Label[j].setBounds(-1000, 0, 0, 0);
			}
		}
	}

	/*****************screenForChoices***************/
	public void screenForChoices() {
		/* put Play and Instructions buttons, the History Display etc.
		 */
		
		int space   = (int) (56 * ypixel);
		// Called both at the start and at the end of this method. The second call hides the
		// results again after the buttons are repositioned.
		clearHistoryDisplay(1);
		playb.setEnabled(true);
		instructions1b.setBounds(0, 0, 0, 0);

		//Clear solid Pictures and Boxes
		for (int j = 1; j < 7; j++) {
			for (int k = 1; k < 6; k++) {
				pictureLabel[j][k].setBounds(-1000, 0, 0, 0);
			}
		}
		
		for (int j = 1; j < 7; j++) {
			solidLabel[j].setBounds(-1000, 0, 0, 0);
		}
		
		for (int j = 1; j < 7; j++) {
			boxLabel[j].setBounds(-1000, 0, 0, 0);
		}
		
		//position for information and History data
		findtheposition(70, 200, 550, 40);
		infoPanel.setBounds(xpos, ypos, xwidth, yheight);
		infoLabel.setBounds(xpos, ypos, xwidth, yheight);
		
		//Back to home button & erase it 
		homeb.setBounds(0, 0, 0, 0);
		
		//Set the background pane 
		backgroundPanel.setBounds(0, 0, screenW / 2, screenH);
		backgroundPanel.setBackground(Color.gray);
		historyPanel.setBackground(Color.lightGray);
		historyPanel.setBounds(screenW / 2, 0, screenW / 2, screenH);

		//position of history and new history buttons
		findtheposition(740, 10, 150, 30);
		historyb.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(910, 10, 250, 30);
		newhistoryb.setBounds(xpos, ypos, xwidth, yheight);

		clearHistoryDisplay(1);

	}

	/****************clearScreenOfplay************/
	public void clearScreenOfplay() {
		//Move solid and picture labels off the screen
		for (int j = 1; j < 7; j++) {
			for (int k = 1; k < 6; k++) {
				pictureLabel[j][k].setBounds(-1000, 0, 0, 0);
			}
		}
		for (int j = 1; j < 7; j++) {
			solidLabel[j].setBounds(-1000, 0, 0, 0);
			solid2Label[j].setBounds(-1000, 0, 0, 0);
		}
		
		playb.setEnabled(true); 
		homeb.setEnabled(true);
		instructions1b.setBounds(0, 0, 0, 0);
	}

	/***********screenForPlay***************/
	public void screenForPlay() {
		/*
		 *Clearing the screen before going to the Play one
		 */
		 
		clearHistoryDisplay(1); 
		// The history panels are moved out of view rather than removed, because screenForChoices()
		// reuses them.
		backgroundPanel.setBounds(-3000, 0, 0, 0);
		historyPanel.setBounds(-3000, 0, 0, 0);
		historyb.setBounds(-400, 0, 0, 0);
		newhistoryb.setBounds(-400, 0, 0, 0);
		infoLabel.setBounds(-1000, 0, 0, 0);
		infoPanel.setBounds(-1000, 0, 0, 0);		
		wallPanelLabel.setBounds(0, 0, screenW, screenH);
		
		//Set home button
		findtheposition(10, 150,
				75, 60);
		homeb.setBounds(xpos, ypos, xwidth, yheight);

		imagesrun();

	}
	
	/**************************initialiseHistory****************************/
	public void initialiseHistory(int fromWhere) {
		/*
		 * Clears the history display, resets the successes and tries
		 * and writes zero records to the history file
		 */


		//Clear results
		for (int k = 1; k < 13; k++) {
			numsuccessPanel[k]
				   .setBounds(-400, 0, 50, 50);
			numsuccessLabel[k].setBounds(-400, 0, 50, 50);
			successPanel[k].setBounds(-400, 0, 50, 50);
			triesPanel[k].setBounds(-400, 0, 50, 50);
		}

		explainLabel.setBounds(-1000, 0, 0, 0);
		explainPanel.setBounds(-1000, 0, 0, 0);
		
		//history panel
		for (int i = 1; i < 7; i++) 
		 {  
			successes[i] = 0;                 //Initialise historical successes' data
			tries[i] = 0;  	                  //Initialise historical tries' data
			solidLabel[i].setBounds(-1000, 0, 0, 0);
		 }

		// A separate HistoryData is used, so the output Formatter of the shared history object is
		// left alone.
		HistoryData fileStore = new HistoryData();

		fileStore.openfile();		//call to open history file
		//Clear and re-set the values
		for (int i = 1; i < 7; i++) 
		{
			// Writes six "0,0" lines, one per solid, in the same format that readRecords() parses.
			fileStore.addRecord(0, 0);
		}
		
		fileStore.closefile();  //close the file
	}

	
	/**************Dealwritehistoryfile****************************/
	public void Dealwritehistoryfile(int result, int solid) {
		/*
		 * Counts the successes and failures made by the user, and generates the file 
		 * containing these data.
		 */
		history.readhistoryfile();
		tries[solid] = tries[solid] + 1;
		if (result == 1)
		 {
		  successes[solid] = successes[solid] + 1;
		 }   

		//Store the new data
		HistoryData fileStore = new HistoryData();
		fileStore.openfile();
		for (int i = 1; i < 7; i++) {
			fileStore.addRecord(tries[i], successes[i]);
		}
		fileStore.closefile();
	}
	
	/**********clearsolidsresults()*********/
	public void clearsolidsresults()
	{
		for (int i = 1; i < 7; i++) {
			solidLabel[i].setBounds(-1000, 0, 0, 0);
		}
		
		for (int i = 1; i < 13; i++) {
			numsuccessPanel[i].setBounds(-400, 0, 50, 50);
			numsuccessLabel[i].setBounds(-400, 0, 50, 50);
			successPanel[i].setBounds(-400, 0, 50, 50);
			triesPanel[i].setBounds(-400, 0, 50, 50);
		}
		
	}
	/************displayHistory() ******/
	public void displayHistory() {
		
		findtheposition(820, 90, 150, 30);
		explainPanel.setBounds(xpos, ypos, xwidth, yheight);
		explainLabel.setBounds(xpos, ypos, xwidth, yheight);

		int fontSize1;
		String st1, st2, st3;

		int regionsquare = (int) (60 * ypixel);

		fontSize1 = (int) (22 * xpixel);
		// Row j is placed regionsquare (60 design pixels) lower than row j - 1.
		for (int j = 1; j < 7; j++) {
			findtheposition(690, 140, 140, 40);
			solidLabel[j].setBounds(xpos, ypos + (j - 1) * regionsquare,
						xwidth, yheight);
			findtheposition(840, 140, 120, 40);
			numsuccessPanel[j].setBounds(xpos, ypos + (j - 1) * regionsquare,
							xwidth, yheight);
				st1 = Integer.toString(successes[j]);
				st2 = Integer.toString(tries[j]);
				//set the font for number of successes and tries
				numsuccessLabel[j].setFont(new Font("Serif", Font.BOLD, fontSize1));
				numsuccessLabel[j].setHorizontalAlignment(SwingConstants.CENTER);
				numsuccessLabel[j].setVerticalAlignment(SwingConstants.CENTER);
				st3 = st1 + " / " + st2 + " ";
				numsuccessLabel[j].setText(st3);
				numsuccessLabel[j].setBounds(xpos,  	ypos + (j-1)*regionsquare,
              	       				   xwidth,  yheight);
				numsuccessLabel[j].setForeground(Color.blue);
				findtheposition(980, 140, 350, 40);
				triesPanel[j].setBounds(xpos, ypos + (j - 1) * regionsquare,
							xwidth, yheight);
				successPanel[j].setBounds(-1000, 0, 0, 0);
				triesPanel[j].setBackground(Color.yellow);
				// The yellow or red bar is the full 350-wide tries bar, and the green bar on top
				// has the success fraction of that width. Example: 3 successes of 4 tries with
				// xpixel 1 gives a green width of (int)(0.75 * 350) = 262. The bar turns red
				// whenever any try failed. With no tries, the green bar stays hidden.
				if (tries[j] > 0)
		         {
					float i1 = successes[j];
					float i2 = tries[j];
					if (i2 > i1)
						triesPanel[j].setBackground(Color.red);
					float square=i1/i2;
					// Overwrites the xwidth field. The next findtheposition() call resets it.
					xwidth = (int) (square * xwidth);
					successPanel[j].setBounds(xpos, ypos + (j - 1) * regionsquare,
						xwidth,  yheight);
				}
			}
		}
	/**************readhistory*****************************/
	public void readhistory() {
		/*
		 * Read the previously generated file and set the successes and tries
		 * values.
		 */
		history.readhistoryfile();
	}

	/**************helpisaout*****************************/
	public boolean helpisaout() {
		/*
		 * Check whether the help point lies outside every picture
		 * that has not been moved yet
		 */
		int jj = 0;
		boolean ifis = false;
		int jjmoved = 0;
		for (int i = 1; i < 7; i++) {
			if (pictureLabelhasmoved[i]) jjmoved++;
			if (!pictureLabelhasmoved[i]
					&& (xhelp < xpictpos1[i]
							|| xhelp > xpictpos2[i] || yhelp < ypictpos1 
							|| yhelp > ypictpos2)) 
			 {
				jj++;
			 }
		}
		if (jj + jjmoved == 6)
			ifis = true;
		return ifis;
	}

	/*********MouseListener************/
	class theMouseListener 
	extends MouseInputAdapter {
		public theMouseListener() {
		}
		@Override
		public void mouseDragged(MouseEvent e) {
			/*
			 * Drag events, if any occur, 
			 * are ignored
			 */
		}
		@Override
		public void mouseClicked(MouseEvent e) {
			
			/*
			 * A click on the box of the moving picture's solid places the picture;
			 * a click on another box counts as a failed try and plays an error sound.
			 * A click on a picture plays the name of its solid.
			 */
			
			//for a box   
			if (!wait) {
				// Box i is correct only when it matches the box of the moving picture's solid.
				// Each wrong click while the picture moves records a failed try at once and marks
				// the picture, so its later correct placement is not counted as a success.
				for (int i = 1; i < 7; i++) 
					if (e.getSource() == boxLabel[i]) {
						if (i == boxofsolid[solidofmovingpicture]) {
							// picturesmove polls this flag between animation steps and stops
							// moving the picture after the current step.
							boxisclicked = true;
							thebox = i;
						} else if (!boxisclicked) {
						    Dealwritehistoryfile(2, solidofmovingpicture);
						    clickedwrong[movingpicture] = true;
						    theclickedbox = i;
						    errorsound errorsound1 = new errorsound();
						    new Thread(errorsound1).start();
						}
					}
			}
			
			//for a picture      
			if (!wait) {
				for (int i = 1; i < 7; i++)
					if (e.getSource() == pictureLabel[solidofLabel[i]][siraInsolidofLabel[i]]) {
						Thepic = i;
						hastakenhelp[i] = true;
						helpsound helpsound1 = new helpsound();
						new Thread(helpsound1).start();
					}
			}
		}

		////////Mouse events
		@Override
		public void mousePressed(MouseEvent e) {
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}
	}
	
	/**************HistoryData******************/
	class HistoryData 
	{
		private Formatter output; // object used to output text to file

		//Open the File. If it already exists, it will be overwritten
		public int openfile() {
			try {
				File path = DataPaths.getDataFile( "Files/" + filenameSt );
				output = new Formatter( path );
				return 0;
			} catch (Exception e) {
				output = null;
				return 1;
			}
		} 

		//close the file
		public void closefile() {
			if ( output != null )
				output.close();
			output = null;
		}
		
		// open file for reading
public int openfileRead() 
		 {
			try 
			     {
				 File path = DataPaths.getDataFile( "Files/" + filenameSt );
				 input = new Scanner( path , "UTF-8");
				 return 0;
			     } 
		    catch (FileNotFoundException fileNotFoundException) 
		    	 {
				   input = null;
				   return 1;
		    	} 
			
		 } // end method openfileRead

		// close the file if it's open and we're just reading it
		public void closefileRead() 
		  {
			if ( input != null )
				input.close();
			input = null;
		  } // end method closefileRead

		/**
		 * Opens through a new HistoryData, but both objects share the frame's input field, so
		 * readRecords() and closefileRead() on this object see that Scanner. A missing file resets
		 * everything to zero and writes six zero lines.
		 */
		public void readhistoryfile() 
		  {
		
			NewFrame.HistoryData filestore = new HistoryData();
			int errorcheckafterreadingfile = filestore.openfileRead();
			if (errorcheckafterreadingfile == 0) // file opened
			  {
				readRecords();
				closefileRead();
			  } 
			else // file not found
			  {
			    initialiseHistory(1);
			  } 
	     } 	
		
		//write to the history File
		public void writehistoryfile(int i) {
			
			openfile();
			
			//write data 
			for (int i1 = 1; i1 < i; i1++) {
				addRecord(tries[i1], successes[i1]);
			}
			closefile();
		}
		//read from the history file
		public void readRecords() {
			
			if (input == null) {
				initialiseHistory(1);
			} 
			else {
					// k counts every non-empty line, including ones without a comma, so line n
					// always fills slot n. Each kept line is "tries,successes", with spaces around
					// the numbers allowed.
					int k = 0;
					while (input.hasNextLine()) 
					 {
						String p = input.nextLine();
						int length = p.length();
						if (length != 0) 
						 {
								k = k + 1;
								int komma = p.indexOf(",");
								if (komma < 0) continue;

								{
									String rr, rs; 
									rr = p.substring(0, komma);
									rr = rr.trim();
									tries[k] = Integer
									    .parseInt(rr);
									rs = p.substring(komma + 1);
									rs = rs.trim();
									successes[k] = Integer
									    .parseInt(rs);
								}
					     }
				      }
					// An empty or blank file is treated like a missing one and reset to zeros.
					if (k == 0) initialiseHistory(1);

			} 
		}

		public void addRecord(int tr, int su) {
			try {
				if (output == null) return;
				// write the tries and successes to file
				output.format("%d,%d%n", tr, su );
				}  
			  catch (Exception e) 
			    {
			      //display message when the record cannot be written
			      String n0 = "ERROR in addRecord:\n" + e.toString();
				  JOptionPane.showMessageDialog( null, n0);
			    }
		 }
	}   // end HistoryData

	/****************HistoryRecord****************/
	
	class HistoryRecord {
		
		private int tries;
		private int successes;

		// default constructor
		public HistoryRecord() {
			this(0, 0); 
		}
		

		// constructor creates the record
		public HistoryRecord(int tr, int su) {
			setTries(tr);
			setSuccesses(su);
		} 

		public void setTries(int tr) {
			tries = tr;
		}

		// retrieve
		public int getTries() {
			return tries;
		}

		public void setSuccesses(int su) {
			successes = su;
		}

		// retrieve
		public int getSuccesses() {
			return successes;
		} // end method getSuccesses
	}   // end class HistoryRecord

	/*********************************************************************/
	/*********************giveinstructions******************************/
	/*******************************************************************/
	class giveinstructions 
		implements Runnable {
		
		/*
		 * Small class to give instructions
		 */
		
		public giveinstructions() {}

		@Override
		public void run()
		// The run method has the program to give instructions to the user
		{
			// While wait is true, all clicks on boxes, pictures and instructions are ignored. The
			// 2600 ms sleep keeps them blocked for about the length of the clip, assuming
			// Sound.play returns before the clip ends.
			wait = true;
			instructions1b.setEnabled(false);
			try {
				Sound.play("Files/KSounds/clicksxima.wav");
				Thread.sleep(2600);
				wait = false;
				instructions1b.setEnabled(true);
			}// end try
			catch (Exception exception) {
			
			} // end catch
		
		} // end method run

	} // end class giveinstructions

	/*****************************************************************/
	/******************    picturesmove    **************************/
	/*****************************************************************/
	class picturesmove 
		implements Runnable   {
		
		/*
		 * This class contains the method {@code} run() {@code} which moves the pictures
		 * one after the other until the user clicks their box. Questions are arranged here
		 */
		
		int picturesofbox[] = new int[7];  //how many pictures have been placed in each box

		public picturesmove() {}
		
		@Override
		public void run()  {
			/*
			 * Main method of class picturesmove.
			 */

			try {
				instructions1b.setEnabled(false);
				// The moving-picture explanation plays only once per frame, because firsttime is
				// never set back to true.
				if (firsttime) {
					isgivinghelp = true;
					Sound.play("Files/KSounds/clickmoving.wav");
					Thread.sleep(2800);
					firsttime = false;
					isgivinghelp = false;
				}
				instructions1b.setEnabled(true);
				// One animation step is 15 design pixels. Each cycle moves the picture left 2
				// steps, right 4 and left 2, so it wiggles around its start and ends where it
				// began, with 200 ms per step.
				int stepx = (int) (15 * xpixel);
				int k, i = 1;
				for (k = 1; k < 7; k++) 
					picturesofbox[k] = 0;

				// One round places six pictures; i counts placed pictures, not slots.
				while (i < 7) {
					// Set boxisclicked as false and put the chosen picture
					boxisclicked = false;
					// movingpicture
					int picture = picturetomove();
					movingpicture = picture; 
					// its solid is
					int solid = solidofLabel[picture];
					solidofmovingpicture = solid;
					// the picture from solid is in this order
					int sira = siraInsolidofLabel[picture];

					// Place moving picture to its new place
					xpictureLabel[picture] = xpicture[picture];
					Thread.sleep(1000);

					// Each step checks the flag again, so a click stops the movement within one
					// step (200 ms).
					while (!boxisclicked) {
						for (int l = 1; l < 3; l++) {
							if (!boxisclicked) {
								xpictureLabel[picture] = 
									xpictureLabel[picture] - stepx;
								pictureLabel[solid][sira]
										.setBounds(xpictureLabel[picture],
												ypictureLabel[picture],
												pictwidth, pictheight);
								Thread.sleep(200);
							}
						}
						for (int l = 1; l < 5; l++) {
							if (!boxisclicked) {
								xpictureLabel[picture] = 
									xpictureLabel[picture] + stepx;
								pictureLabel[solid][sira]
										.setBounds(xpictureLabel[picture],
												ypictureLabel[picture],
												pictwidth, pictheight);
								Thread.sleep(200);
							}
						}
						for (int l = 1; l < 3; l++) {
							if (!boxisclicked) {
								xpictureLabel[picture] = 
									xpictureLabel[picture] - stepx;
								pictureLabel[solid][sira]
										.setBounds(xpictureLabel[picture],
												ypictureLabel[picture],
												pictwidth, pictheight);
								Thread.sleep(200);
							}
						}
					}
					// place the picture in the correct box
					pictureinplace();

					// A success is counted only when the user neither took help nor clicked a
					// wrong box for this picture.
					if (!hastakenhelp[picture] & !clickedwrong[picture]) {
						Dealwritehistoryfile(1, solid);
						String s;
						s = Integer.toString(solid);
						Sound.play("Files/KSounds/L" + s + ".wav");
						if (solid == 3)
							Thread.sleep(1800);
						else
							Thread.sleep(850);

				    } else {
						String s;
						s = Integer.toString(solid);
						Sound.play("Files/KSounds/L" + s + ".wav");
						Thread.sleep(1800);

				    }

					i++;
				}
				Thread.sleep(1000);
				playb.setEnabled(true);
				homeb.setEnabled(true);
				instructions1b.setEnabled(false);

			} catch (Exception exception) {  }

		} // end method run
		
		/**
		 * Draws slots 1..6 until one is found that has not been placed. run() calls it only while
		 * fewer than six are placed, so it always finds one.
		 */
		public int picturetomove() {
			int pp = 0;
			int k = 0;
			Random rand = new Random();
			while (k == 0) {
				pp = rand.nextInt(6) + 1;
				if (!pictureLabelhasmoved[pp])
					k = 1;
			}
			return pp;
		}

		public void pictureinplace() {
			/*
			 * Place moving picture in its new place display inside a box
			 *
			 */
			int sol = solidofLabel[movingpicture];
			int sir = siraInsolidofLabel[movingpicture];
			// Pictures in one box stack upward, one pictheight higher for each picture already
			// placed there.
			int xboxpictnew = xboxpos1[thebox] + (int) (20 * xpixel);
			int yboxpictnew = yboxLabel + (int) (135 * ypixel) - picturesofbox[thebox]* pictheight;
			pictureLabel[sol][sir].setBounds(xboxpictnew, yboxpictnew,
					pictwidth, pictheight);
			pictureLabelhasmoved[movingpicture] = true;
			picturehasmoved[sol][sir] = true;
			// picturesofbox is kept per round because a new picturesmove is created in each
			// imagesrun().
			picturesofbox[thebox] = picturesofbox[thebox] + 1;
		}

	} // end class picturesmove

	/********************************************************************/
	/*********************************ending*********************************/
	/********************************************************************/
	class ending 
		implements Runnable {
		public ending() {
		}

		@Override
		public void run()
		{
			try {
				Thread.sleep(2000);
				clearScreenOfplay();

			} // end try
			catch (Exception exception) {
			}
			
		} // end method run

	} // end class ending

/********************************************************************/
/*********************************helpsound**********************************/
/********************************************************************/

class helpsound implements Runnable {
	public helpsound() {
	}

	@Override
	public void run()
	{
		try {
			wait = true;
			instructions1b.setEnabled(false);
			String s;
			// Thepic is a slot, so its solid number selects the "L<solid>.wav" clip.
			s = Integer.toString(solidofLabel[Thepic]);
			Sound.play("Files/KSounds/L" + s + ".wav");
			Thread.sleep(1800);
			wait = false;
			instructions1b.setEnabled(true);
		} // end try
		catch (Exception exception) {
		}
		
	} // end method run
	
} // end class helpsound


/******************************************************************************/
/***************************** errorsound *********************************/
/******************************************************************************/

class errorsound implements Runnable {
	public errorsound() {
	}
	
	@Override
	public void run() {
		try {
			wait = true;
			instructions1b.setEnabled(false);
			Sound.play("Files/KSounds/isnot.wav");
			Thread.sleep(650);
			String s;
			// Box i belongs to solid i, so the clicked box number selects the name clip of the
			// solid that box holds.
			s = Integer.toString(theclickedbox);
			Sound.play("Files/KSounds/L" + s + ".wav");
			Thread.sleep(1800);
			Sound.play("Files/Sounds/again.wav");
			Thread.sleep(1800);
			wait = false;
			instructions1b.setEnabled(true);
		} // end try
		catch (Exception exception) {
		}
		
	} // end method run

} // end class errorsound

}
