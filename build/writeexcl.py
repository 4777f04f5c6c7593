#!/usr/bin/env python3
# merges exclusion reasons (tsv files: path \t reason) into build/excludes.txt, grouped by part and reason
# (a reason 'why: text' is a file's own reason, written as its group's heading)
# usage: writeexcl.py REASONS.tsv [MORE.tsv ...]   (EXCL_OUT overrides the output file)
import sys, collections, os
HERE = os.path.dirname(os.path.abspath(__file__))
parts = []
for l in open(os.path.join(HERE, '../../shared/survey/parts.tsv')).read().splitlines()[1:]:
    p = l.split('\t'); parts.append((p[1], p[2], p[0]))
parts.sort(key=lambda x: -len(x[0]))
def part_of(f):
    d = os.path.dirname(f)
    for dr, scope, name in parts:
        if scope == 'tree' and (d == dr or d.startswith(dr + '/')): return name
        if scope != 'tree' and d == dr: return name
    return 'unassigned'
R = {}
for fn in sys.argv[1:]:
    for l in open(fn):
        if '\t' in l:
            f, r = l.rstrip('\n').split('\t', 1); R.setdefault(f, r)
def cat(r):
    if r == 'R': return '0 R$type / R files of the first commit: aapt builds R (ids pinned in res/values/public.xml)'
    if r == 'piece': return '1 A.N pieces: their members are still to be merged into A'
    if r.startswith('dup'): return '2 a second copy of a class that stands elsewhere (the other copy is built)'
    if r.startswith('import') : return '3 imports a class or function that is missing or left out'
    if r.startswith('samepkg'): return '4 uses a class of its package that is missing or left out'
    if r.startswith('R.'): return '5 uses a resource not written yet'
    if r.startswith('why:'): return '7 ' + r[4:].strip()
    return '6 does not compile yet (missing members or classes)'
g = collections.defaultdict(lambda: collections.defaultdict(list))
for f, r in R.items(): g[part_of(f)][cat(r)].append(f)
out = ['# Files under src/main/java left out of the build, by part (../shared/survey/parts.tsv) and reason.',
       '# A file leaves this list as soon as it compiles. build/aapt.sh mirrors src/main/java minus these into target/src-main.', '']
for p in sorted(g):
    for c in sorted(g[p]):
        out.append('# %s: %s' % (p, c[2:]))
        out += sorted(g[p][c]); out.append('')
open(os.environ.get('EXCL_OUT', os.path.join(HERE, 'excludes.txt')), 'w').write('\n'.join(out))
print(len(R))
