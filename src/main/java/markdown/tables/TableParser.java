/*
 * Parses pipe-delimited Markdown tables into TableCell nodes. TableBlockFactory starts a parser
 * only when the pending paragraph is one line that contains a pipe and the current line is a valid
 * alignment row with at least as many columns as that paragraph. The parser drops the first line
 * it receives in d and keeps each later one. In f it adds one node holding the header cells. Each
 * kept row then becomes its own node, with cells padded or cut to the header width.
 */
package markdown.tables;

import commonmark.parser.f_2;
import commonmark.parser.g_2;
import commonmark.parser.h_2;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.ext.gfm.tables.TableCell;

import ut0.c_2;
import ut0.d_2;

import yt0.u_2;

public class TableParser extends au0.a_2 {

  public final ut0.a_2 nodes = new ut0.a_2();
  /**
   * Kept in arrival order; a line is split into cells only when f runs.
   */
  public final List<CharSequence> rows = new ArrayList<>();
  /**
   * True until d gets its first line; that line is dropped instead of being kept as a body row.
   */
  public boolean headerPending = true;
  public final List<TableCell.Alignment> alignments;
  public final List<String> headerCells;

  public TableParser(List<TableCell.Alignment> alignments, List<String> headerCells) {
    this.alignments = alignments;
    this.headerCells = headerCells;
  }

  @Override
  public boolean b() {
    return true;
  }

  @Override
  public yt0.b_2 c() {
    return nodes;
  }

  @Override
  public void d(CharSequence line) {
    if (headerPending) {
      headerPending = false;
    } else {
      rows.add(line);
    }
  }

  @Override
  public void f(zt0.a_2 sourceSpan) {
    // The header decides the width. Extra cells in a row are dropped and missing ones become
    // empty, so with three columns the row "a|b" gets an empty third cell.
    int columns = headerCells.size();

    u_2 tableNode = new c_2();
    nodes.b(tableNode);

    u_2 headerNode = new d_2();
    tableNode.b(headerNode);

    for (int i = 0; i < columns; i++) {
      TableCell cell = createCell(headerCells.get(i), i, sourceSpan);
      cell.setHeader(true);
      headerNode.b(cell);
    }

    // Created only when the first row arrives, so a table with no kept rows adds no body node.
    u_2 bodyNode = null;
    for (CharSequence line : rows) {
      List<String> cells = splitCells(line);

      u_2 row = new d_2();

      for (int i = 0; i < columns; i++) {
        String value = i < cells.size() ? cells.get(i) : "";
        TableCell cell = createCell(value, i, sourceSpan);
        row.b(cell);
      }

      if (bodyNode == null) {
        bodyNode = new ut0.b_2();
        nodes.b(bodyNode);
      }
      bodyNode.b(row);
    }
  }

  @Override
  public au0.c_2 g(h_2 parserLine) {
    // The only test is whether the line contains a pipe anywhere, escaped or not.
    if (parserLine.b().toString().contains("|")) {
      return au0.c_2.b(parserLine.getIndex());
    } else {
      return au0.c_2.d();
    }
  }

  public final TableCell createCell(String content, int columnIndex, zt0.a_2 sourceSpan) {
    TableCell tableCell = new TableCell();
    // Columns past the end of the alignment list get no alignment set. A column with no colons
    // stores the null alignment from alignmentOf.
    if (columnIndex < alignments.size()) {
      tableCell.setAlignment(alignments.get(columnIndex));
    }
    sourceSpan.a(content.trim(), tableCell);
    return tableCell;
  }

  public static List parseHeaderRow(CharSequence line) {
    return splitCells(line);
  }

  public static List parseAlignmentRow(CharSequence line) {
    return parseAlignments(line);
  }

  public static List<String> splitCells(CharSequence line) {
    // Only one leading pipe is stripped. A trailing pipe closes the last cell, so "|a|b|" and
    // "a|b" both give [a, b], while "a||b" gives [a, , b]; cells are trimmed later in createCell.
    String row = line.toString().trim();
    if (row.startsWith("|")) {
      row = row.substring(1);
    }

    List<String> cells = new ArrayList<>();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < row.length(); i++) {
      char c = row.charAt(i);
      switch (c) {
        case '\\':
          // A backslash before a pipe becomes a literal pipe, so "a\|b" is a single cell "a|b".
          // Any other backslash is kept and the next character is handled normally.
          if (i + 1 < row.length() && row.charAt(i + 1) == '|') {
            sb.append('|');
            i++;
          } else {
            sb.append('\\');
          }
          break;
        case '|':
          cells.add(sb.toString());
          sb.setLength(0);
          break;
        default:
          sb.append(c);
      }
    }
    // A trailing empty cell is never added, so an empty line or a line of just "|" gives an empty
    // list.
    if (sb.length() > 0) {
      cells.add(sb.toString());
    }
    return cells;
  }

  public static List<TableCell.Alignment> parseAlignments(CharSequence line) {
    List<TableCell.Alignment> alignments = new ArrayList<>();
    boolean pipes = false;
    int pipesCount = 0;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      switch (c) {
        case '|':
          pipes = true;
          pipesCount++;
          // Whitespace does not reset the count, so two pipes with no column between them, as in
          // "|-||-|" or "| |", reject the row.
          if (pipesCount > 1) {
            return null;
          }
          break;
        case ':':
        case '-':
          // After the first column, each new column must follow a pipe, so "-- --" returns null.
          if (pipesCount == 0 && !alignments.isEmpty()) {
            // Need a pipe inbetween
            return null;
          }
          pipesCount = 0;
          boolean left = c == ':';
          // A leading colon is skipped and at least one dash must follow, so a lone ":" fails. For
          // example ":-|--:|:-:" gives [LEFT, RIGHT, CENTER].
          if (left) {
            i++;
          }
          boolean seenDash = false;
          while (i < line.length() && line.charAt(i) == '-') {
            i++;
            seenDash = true;
          }
          if (!seenDash) {
            return null;
          }

          boolean right = i < line.length() && line.charAt(i) == ':';
          if (right) {
            i++;
          }

          TableCell.Alignment alignment = alignmentOf(left, right);
          alignments.add(alignment);
          i--; // Go back one because we'll be incrementing in the loop
          break;
        case ' ':
        case '\t':
          // White space is allowed between pipes and columns
          break;
        default:
          return null;
      }
    }
    // A pipe must appear somewhere, so "---" alone returns null while "---|" gives a list holding
    // one null alignment.
    if (!pipes) {
      return null;
    }
    return alignments;
  }

  /**
   * Colons on both sides give CENTER, a colon on one side gives LEFT or RIGHT, and no colon gives
   * null.
   */
  public static TableCell.Alignment alignmentOf(boolean left, boolean right) {
    if (left && right) {
      return TableCell.Alignment.CENTER;
    } else if (left) {
      return TableCell.Alignment.LEFT;
    } else if (right) {
      return TableCell.Alignment.RIGHT;
    } else {
      return null;
    }
  }

  public static class TableBlockFactory extends au0.b_2 {
    @Override
    public f_2 a(h_2 line, g_2 state) {
      CharSequence bareLine = line.b();
      CharSequence paragraph = state.b();
      // The preceding paragraph must be a single line that contains a pipe; its cells become the
      // header.
      if (paragraph != null && paragraph.toString().contains("|") && !paragraph.toString().contains("\n")) {
        // Only the text from the current line index onward is checked as the alignment row.
        List alignments = parseAlignmentRow(bareLine.subSequence(line.getIndex(), bareLine.length()));
        if (alignments != null && !alignments.isEmpty()) {
          List headCells = parseHeaderRow(paragraph);
          // An alignment row with fewer columns than the header rejects the table, but more is
          // allowed: header "a|b" with "-|-|-" passes.
          if (alignments.size() >= headCells.size()) {
            return f_2.d(new TableParser(alignments, headCells)).b(line.getIndex()).e();
          }
        }
      }
      return f_2.c();
    }
  }

}
