/*
 * Stores the SMS template texts in three category rows and hands out Template objects for random,
 * next or previous positions within one category. Stepping wraps around at both ends of a row.
 * buildTemplate puts the current receiver's name in place of #NAME# in each template it builds.
 * The texts are looked up from StringTable once, when an instance is created. SmsTemplateScreen
 * sets receiver before asking for templates and relies on the row order and lengths to number its
 * pictures.
 */
package unnamed;

import java.util.Random;

public final class SmsTemplates {
	/**
	 * Seeded by default, so random picks differ between runs.
	 */
	private final Random random = new Random();
	/**
	 * Set by SmsTemplateScreen to the current contact. Null is allowed, and the placeholder then
	 * stays in the text.
	 */
	ContactData receiver;
	/**
	 * Three categories indexed 0 to 2, holding 55, 39 and 49 templates. SmsTemplateScreen derives
	 * image numbers from this row order and these lengths, so reordering or resizing rows changes
	 * which image each template shows.
	 */
	final String[][] templates = new String[][]{
		{
			StringTable.get(109),
			StringTable.get(110),
			StringTable.get(111),
			StringTable.get(112),
			StringTable.get(113),
			StringTable.get(114),
			StringTable.get(115),
			StringTable.get(116),
			StringTable.get(117),
			StringTable.get(118),
			StringTable.get(119),
			StringTable.get(120),
			StringTable.get(121),
			StringTable.get(122),
			StringTable.get(123),
			StringTable.get(124),
			StringTable.get(125),
			StringTable.get(126),
			StringTable.get(127),
			StringTable.get(128),
			StringTable.get(129),
			StringTable.get(130),
			StringTable.get(131),
			StringTable.get(132),
			StringTable.get(133),
			StringTable.get(134),
			StringTable.get(135),
			StringTable.get(136),
			StringTable.get(137),
			StringTable.get(138),
			StringTable.get(139),
			StringTable.get(140),
			StringTable.get(141),
			StringTable.get(142),
			StringTable.get(143),
			StringTable.get(144),
			StringTable.get(145),
			StringTable.get(146),
			StringTable.get(147),
			StringTable.get(148),
			StringTable.get(149),
			StringTable.get(150),
			StringTable.get(151),
			StringTable.get(152),
			StringTable.get(153),
			StringTable.get(154),
			StringTable.get(155),
			StringTable.get(156),
			StringTable.get(157),
			StringTable.get(158),
			StringTable.get(159),
			StringTable.get(160),
			StringTable.get(161),
			StringTable.get(162),
			StringTable.get(163)
		},
		{
			StringTable.get(58),
			StringTable.get(59),
			StringTable.get(60),
			StringTable.get(61),
			StringTable.get(62),
			StringTable.get(63),
			StringTable.get(64),
			StringTable.get(65),
			StringTable.get(66),
			StringTable.get(67),
			StringTable.get(68),
			StringTable.get(69),
			StringTable.get(70),
			StringTable.get(71),
			StringTable.get(72),
			StringTable.get(73),
			StringTable.get(74),
			StringTable.get(75),
			StringTable.get(76),
			StringTable.get(77),
			StringTable.get(78),
			StringTable.get(79),
			StringTable.get(80),
			StringTable.get(81),
			StringTable.get(82),
			StringTable.get(83),
			StringTable.get(84),
			StringTable.get(85),
			StringTable.get(86),
			StringTable.get(87),
			StringTable.get(88),
			StringTable.get(89),
			StringTable.get(90),
			StringTable.get(91),
			StringTable.get(92),
			StringTable.get(93),
			StringTable.get(94),
			StringTable.get(95),
			StringTable.get(96)
		},
		{
			StringTable.get(0),
			StringTable.get(1),
			StringTable.get(2),
			StringTable.get(3),
			StringTable.get(4),
			StringTable.get(5),
			StringTable.get(6),
			StringTable.get(7),
			StringTable.get(8),
			StringTable.get(9),
			StringTable.get(10),
			StringTable.get(11),
			StringTable.get(12),
			StringTable.get(13),
			StringTable.get(14),
			StringTable.get(15),
			StringTable.get(16),
			StringTable.get(17),
			StringTable.get(18),
			StringTable.get(19),
			StringTable.get(20),
			StringTable.get(21),
			StringTable.get(22),
			StringTable.get(23),
			StringTable.get(24),
			StringTable.get(25),
			StringTable.get(26),
			StringTable.get(27),
			StringTable.get(28),
			StringTable.get(29),
			StringTable.get(30),
			StringTable.get(31),
			StringTable.get(32),
			StringTable.get(33),
			StringTable.get(34),
			StringTable.get(35),
			StringTable.get(36),
			StringTable.get(37),
			StringTable.get(38),
			StringTable.get(39),
			StringTable.get(40),
			StringTable.get(41),
			StringTable.get(42),
			StringTable.get(43),
			StringTable.get(44),
			StringTable.get(45),
			StringTable.get(46),
			StringTable.get(47),
			StringTable.get(48)
		}
	};

	/**
	 * nextInt returns 0 up to length minus one, so every template in the row can be drawn,
	 * including the one already shown. A category outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Template randomTemplate(int category) {
		return buildTemplate(category, random.nextInt(templates[category].length));
	}

	/**
	 * Wraps to the first entry: in category 0, index 54 plus one reaches the length 55, so index 0
	 * is built.
	 */
	public final Template nextTemplate(Template t) {
		return buildTemplate(t.category, t.index + 1 >= templates[t.category].length ? 0 : t.index + 1);
	}

	/**
	 * Wraps to the last entry: in category 1, index 0 goes to 38, the last of 39.
	 */
	public final Template previousTemplate(Template t) {
		return buildTemplate(t.category, t.index - 1 < 0 ? templates[t.category].length - 1 : t.index - 1);
	}

	/**
	 * Each call returns a new Template built from the stored text, so the stored rows themselves
	 * never receive the substituted name.
	 */
	private Template buildTemplate(int category, int index) {
		// The receiver is read at build time, so a changed receiver affects the next template built.
		String text = templates[category][index];
		// Without a receiver or name, the #NAME# placeholder stays in the text.
		if (receiver != null && receiver.name != null)
			text = TextWrapper.replaceAll(text, "#NAME#", receiver.name);
		return new Template(index, category, text);
	}

}
